/*
 * Extends the parameter request with file parts. Byte arrays are first written to temporary files
 * on external storage, then attached alongside files given by path. TempFileStore is a lazily
 * created singleton that records each temporary file with the tag and type of the request that
 * made it. A later removeFile call can then delete every file saved for that owner and type pair.
 */
package lib.b.d.request;

import android.os.Environment;

import com.c.a.a.a.g;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UploadRequest extends ParamsRequest {

    public UploadRequest(lib.network.model.NetRequest info, Object tag, int type, lib.network.model.ResponseListener callback) {
        super(info, tag, type, callback);
    }

    @Override
    protected com.c.a.a.a.d createRequest() {
        // Reuses the parent's build of the URL and parameter pairs, then adds file parts to the
        // same object.
        g post = (g) super.createRequest();
        // 上传字节流文件
        List<lib.network.param.BytePair> byteFiles = getInfo().getByteFiles();
        if (byteFiles != null) {
            for (lib.network.param.BytePair b : byteFiles) {
                // Each byte array becomes a temp file registered under this request's tag and
                // type. The part name is passed both as the first and the second argument.
                File file = TempFileStore.getInstance().saveFile(getTag(), getType(), b.getBytes());
                post.a(b.getName(), b.getName(), file);
            }
        }
        // 上传普通文件
        List<lib.network.param.FilePair> files = getInfo().getFiles();
        if (files != null) {
            for (lib.network.param.FilePair file : files) {
                // Files given by path are passed with their path as the second argument. No temp
                // copy is made, so removeFile never deletes these.
                post.a(file.getName(), file.getPath(), new File(file.getPath()));
            }
        }
        return post;
    }

    @Override
    public int getKind() {
        return lib.network.model.NetRequest.Method.UPLOAD;
    }

    public static class TempFileStore {
        private static class PendingFile {
            public Object owner;
            public int type;
            public String path;

            public PendingFile(Object owner, int type, String path) {
                this.owner = owner;
                this.type = type;
                this.path = path;
            }
        }

        private static TempFileStore instance;
        public String suffix  = ".tmp";
        public String dirName = "/network_upload_tmp";
        private List<PendingFile> pending;
        private String dirPath;

        private TempFileStore() {
            pending = new ArrayList<PendingFile>();
            // dirName is read here, after the field initializers have run, so a later change to
            // dirName does not move dirPath.
            dirPath = Environment.getExternalStorageDirectory().toString() + dirName;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        public static TempFileStore getInstance() {
            if (TempFileStore.instance == null) {
                TempFileStore.instance = new TempFileStore();
            }
            return TempFileStore.instance;
        }

        public File saveFile(Object owner, int type, byte[] bytes) {
            // The name comes from the array object's identity hash plus the suffix, not from its
            // content. Saving the same array again rewrites the same file and adds a second
            // pending entry.
            File file = writeBytes(bytes, dirPath, bytes.hashCode() + suffix);
            pending.add(new PendingFile(owner, type, file.getAbsolutePath()));
            return file;
        }

        public void removeFile(Object owner, int type) {
            if (pending.isEmpty()) {
                return;
            }
            // Every entry whose owner equals the given owner and whose type matches is deleted
            // from disk. It is then dropped through the iterator, which allows removal inside the
            // loop.
            for (Iterator<PendingFile> it = pending.iterator(); it.hasNext(); ) {
                PendingFile p = it.next();
                if (p.owner.equals(owner) && p.type == type) {
                    new File(p.path).delete();
                    it.remove();
                }
            }
        }

        private File writeBytes(byte[] bytes, String dirPath, String fileName) {
            FileOutputStream fileOutput = null;
            BufferedOutputStream bufferedOutput = null;
            File file = null;
            try {
                File dirFile = new File(dirPath);
                if (!dirFile.exists() || !dirFile.isDirectory()) {
                    dirFile.mkdirs();
                }
                file = new File(dirPath + File.separator + fileName);
                fileOutput = new FileOutputStream(file);
                bufferedOutput = new BufferedOutputStream(fileOutput);
                bufferedOutput.write(bytes);
            } catch (Exception e) {
                lib.network.NetLog.e(e);
            } finally {
                // The buffered stream is closed first, so its pending bytes are flushed before the
                // file stream closes.
                if (bufferedOutput != null) {
                    try {
                        bufferedOutput.close();
                    } catch (IOException e) {
                        lib.network.NetLog.e(e);
                    }
                }
                if (fileOutput != null) {
                    try {
                        fileOutput.close();
                    } catch (IOException e) {
                        lib.network.NetLog.e(e);
                    }
                }
            }
            return file;
        }
    }
}
