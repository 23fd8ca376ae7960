package com.c.a.a.a;

import com.c.a.a.f.h;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the HTTP client library's request (here a GET): address and headers;
 * a() sends it over HttpURLConnection and waits for the response; an HTTPS request trusts the
 * certificate named by the system property stub.server.cert (the local test server). Written for
 * this project.
 */
public class d {

    protected String url;
    private Map<String, String> headers = new LinkedHashMap<String, String>();

    public d a(String url) {
        this.url = url;
        return this;
    }

    public void a(int type) {
    }

    public void a(Object tag) {
    }

    /**
     * Adds a header.
     */
    public void c(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Sends the request; a failure to connect or read is kept in the response.
     */
    public h a() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            String cert = System.getProperty("stub.server.cert");
            if (cert != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(trusting(cert));
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            writeBody(connection);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new h(code, in == null ? "" : read(in), null);
        } catch (IOException e) {
            return new h(-1, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A GET has no body.
     */
    protected void writeBody(HttpURLConnection connection) throws IOException {
    }

    /**
     * Sockets that trust the certificate in the PEM file at path (the local test server's).
     */
    private static SSLSocketFactory trusting(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            store.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(in));
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, factory.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
