/*
 * Builds the POST body from the queued fields and files. With no files it writes url-encoded
 * pairs; otherwise it writes multipart/form-data with a System.nanoTime() boundary: fields first,
 * then each file's bytes, then the closing boundary.
 */
package com.c.a.a.a;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HTTP client library's POST request: form fields, sent url-encoded, or with
 * files as multipart/form-data. Written for this project.
 */
public class g extends d {

    private List<String[]> fields = new ArrayList<String[]>();
    private List<Object[]> files = new ArrayList<Object[]>();

    @Override
    public g a(String url) {
        super.a(url);
        return this;
    }

    public void a(String name, String value) {
        fields.add(new String[]{name, value});
    }

    public void a(String name, String fileName, File file) {
        files.add(new Object[]{name, fileName, file});
    }

    @Override
    protected void writeBody(HttpURLConnection connection) throws IOException {
        connection.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        if (files.isEmpty()) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            for (String[] field : fields) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field[0], "UTF-8"))
                        .append('=').append(URLEncoder.encode(field[1], "UTF-8"));
            }
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            return;
        }
        String boundary = "----boundary" + System.nanoTime();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = connection.getOutputStream();
        for (String[] field : fields) {
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(field[0]).append("\"\r\n\r\n").append(field[1]).append("\r\n");
        }
        out.write(body.toString().getBytes("UTF-8"));
        for (Object[] file : files) {
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file[0]
                    + "\"; filename=\"" + file[1] + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes("UTF-8"));
            out.write(Files.readAllBytes(((File) file[2]).toPath()));
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }
}
