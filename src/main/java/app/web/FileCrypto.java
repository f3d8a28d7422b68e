/*
 * Static helpers for four jobs: encrypting a file, decrypting an encrypted archive and unpacking
 * it into the app's files directory, starting a background download, and holding the base URL that
 * WebSetupRunnable loads. Encryption and decryption derive key and IV in the same steps. A fixed
 * key string is digested, then that digest joined by "_" to the key string is digested again.
 * KeyDeriver turns the two digests into a 32-byte key and a 16-byte IV. startDownload prepares the
 * target path and hands the transfer to a DownloadTask on its own thread.
 */
package app.web;

import android.content.Context;

import app.util.FileUtils;
import app.jsbridge.JsonWriteTask;
import app.jsbridge.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import crypto.KeyDeriver;

import kotlin.io.FilesKt;

import http.ClientConfig;
import http.HttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.ResourceStrings;

import kotlin.text.StringsKt;

/**
 * Core file handling utilities:
 * - encrypt/decrypt for files
 * - ZIP extraction with path-traversal protection
 * - File downloading via HTTP client
 * - Base URL configuration
 */
public abstract class FileCrypto {

    /**
     * Start page passed to AgentWeb's go call in WebSetupRunnable; being a mutable static, any
     * change must happen before that setup runs.
     */
    public static String baseUrl = ResourceStrings.text("");

    /* ---- encryption ---- */

    /**
     * Encrypt a file with derived keys; the output is written into its parent directory.
     */
    public static void encryptFile(String path)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        ResourceStrings.text("");
        String inputPath = FileUtils.resolvePath(path);
        String keyMaterial = ResourceStrings.text("");
        String keyHash = ResourceStrings.digest(keyMaterial);
        String ivHash = ResourceStrings.digest(keyHash + "_" + keyMaterial);

        // The output path is the parent directory of the resolved input with a fixed suffix
        // appended; an input with no parent raises IllegalArgumentException naming the original
        // path.
        String inputFile = new File(inputPath).getParent();
        if (inputFile == null) {
            throw new IllegalArgumentException(ResourceStrings.text("").concat(path));
        }
        String outputPath = inputFile.concat(ResourceStrings.text(""));

        Intrinsics.checkNotNullParameter(inputPath, ResourceStrings.text(""));
        Intrinsics.checkNotNullParameter(outputPath, ResourceStrings.text(""));

        // Derive key and IV
        ResourceStrings.text("");
        ResourceStrings.text("");
        // A symmetric cipher needs the same key and IV to reverse its output, so any change to
        // these lengths or digests must be made identically in decryptAndUnzip.
        byte[] keyBytes = KeyDeriver.deriveBytes(keyHash, 32);
        byte[] iv = KeyDeriver.deriveBytes(ivHash, 16);

        Cipher cipher = Cipher.getInstance(ResourceStrings.text(""));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, ResourceStrings.text("")), new IvParameterSpec(iv));

        FileInputStream fis = new FileInputStream(inputPath);
        FileOutputStream fos = new FileOutputStream(outputPath);
        CipherOutputStream cos = new CipherOutputStream(fos, cipher);

        byte[] buf = new byte[1024];
        while (true) {
            int n = fis.read(buf);
            if (n < 0) {
                // Closing the CipherOutputStream runs the cipher's final step, which writes the
                // last block; until then the output file is incomplete.
                cos.flush();
                cos.close();
                fis.close();
                fos.close();
                return;
            }
            cos.write(buf, 0, n);
        }
    }

    /* ---- decryption + extraction ---- */

    /**
     * Decrypt a file and extract its ZIP contents into the app's files directory.
     * The decrypted archive and the source file are deleted afterwards.
     */
    public static void decryptAndUnzip(Context context, String path) {
        // Every failure, checked or not, leaves through rethrow unchanged; files written before
        // the failure stay on disk because the deletions run only at the end.
        try {
            Intrinsics.checkNotNullParameter(context, ResourceStrings.text(""));
            ResourceStrings.text("");
            String encryptedPath = FileUtils.resolvePath(path);
            String keyMaterial = ResourceStrings.text("");
            String keyHash = ResourceStrings.digest(keyMaterial);
            String ivHash = ResourceStrings.digest(keyHash + "_" + keyMaterial);

            // The decrypted archive is written beside the encrypted file, at the same path with a
            // suffix appended.
            String decryptedPath = encryptedPath + ResourceStrings.text("");

            Intrinsics.checkNotNullParameter(encryptedPath, ResourceStrings.text(""));
            Intrinsics.checkNotNullParameter(decryptedPath, ResourceStrings.text(""));

            // Decrypt to temporary file
            ResourceStrings.text("");
            ResourceStrings.text("");
            byte[] keyBytes = KeyDeriver.deriveBytes(keyHash, 32);
            byte[] iv = KeyDeriver.deriveBytes(ivHash, 16);

            Cipher cipher = Cipher.getInstance(ResourceStrings.text(""));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, ResourceStrings.text("")), new IvParameterSpec(iv));

            FileInputStream fis = new FileInputStream(encryptedPath);
            FileOutputStream fos = new FileOutputStream(decryptedPath);
            CipherInputStream cis = new CipherInputStream(fis, cipher);

            byte[] buf = new byte[1024];
            while (true) {
                int n = cis.read(buf);
                if (n < 0) {
                    break;
                }
                fos.write(buf, 0, n);
            }
            // The whole archive is decrypted to disk before extraction starts.
            cis.close();
            fis.close();
            fos.close();

            // Extract ZIP contents
            String destDir = getFilesPath(context);
            ResourceStrings.text("");
            Intrinsics.checkNotNullParameter(destDir, ResourceStrings.text(""));

            File zipFile = new File(decryptedPath);
            if (!zipFile.exists()) {
                throw new Exception(ResourceStrings.text("").concat(decryptedPath));
            }

            // Entries are written under the directory from getFilesPath, which the check below
            // also uses as the allowed root.
            File outputDir = new File(destDir);
            byte[] fileBuf = new byte[1024];
            ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry = zis.getNextEntry();

            while (entry != null) {
                File newFile = new File(outputDir, entry.getName());
                // Path-traversal protection (zip slip)
                String canonicalDest = outputDir.getCanonicalPath();
                String canonicalEntry = newFile.getCanonicalPath();
                Intrinsics.checkNotNull(canonicalEntry);
                // The trailing separator matters. With destination /data/files/www, an entry
                // resolving to /data/files/www2/x shares the plain prefix but not
                // /data/files/www/, so it is rejected. An entry resolving to the destination
                // itself is rejected too. The first rejected entry stops extraction, and files
                // already written remain.
                if (!StringsKt.startsWith(canonicalEntry, canonicalDest + File.separator, false)) {
                    throw new IOException(ResourceStrings.text("") + entry.getName());
                }

                if (!entry.isDirectory()) {
                    File parent = newFile.getParentFile();
                    // Parent directories are made on demand because an archive need not list a
                    // directory entry before the files inside it.
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException(ResourceStrings.text("") + parent);
                    }
                    FileOutputStream fos2 = new FileOutputStream(newFile);
                    while (true) {
                        int n = zis.read(fileBuf);
                        // ZipInputStream.read returns -1 at the end of the current entry; this
                        // test also stops on 0.
                        if (n <= 0) {
                            break;
                        }
                        fos2.write(fileBuf, 0, n);
                    }
                    fos2.close();
                } else if (!newFile.isDirectory() && !newFile.mkdirs()) {
                    throw new IOException(ResourceStrings.text("") + newFile);
                }
                entry = zis.getNextEntry();
            }
            zis.closeEntry();
            zis.close();

            // Delete the decrypted zip
            ResourceStrings.text("");
            // Cleanup runs only after every entry was extracted, and it also removes the encrypted
            // source, so the same file cannot be unpacked twice.
            File decryptedFile = new File(decryptedPath);
            if (decryptedFile.isDirectory()) {
                FilesKt.deleteRecursively(decryptedFile);
            } else {
                decryptedFile.delete();
            }

            // Delete the encrypted file
            ResourceStrings.text("");
            File encryptedFile = new File(encryptedPath);
            if (encryptedFile.isDirectory()) {
                FilesKt.deleteRecursively(encryptedFile);
            } else {
                encryptedFile.delete();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /* ---- file download ---- */

    /**
     * Start downloading a URL to a file with progress callbacks.
     */
    public static void startDownload(String url, String fileName, org.json.JSONObject headers,
                                     ResultCallback callback, JsonWriteTask progress)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        ResourceStrings.text("");
        ResourceStrings.text("");
        ResourceStrings.text("");
        ResourceStrings.text("");
        ResourceStrings.text("");
        // A new HttpClient with a default ClientConfig is created for every call and handed to the
        // task.
        ClientConfig config = new ClientConfig();
        HttpClient client = new HttpClient(config);
        try {
            // Any exception from these FileUtils calls is reported through callback.fail, and no
            // thread is started.
            if (FileUtils.fileExists(fileName)) {
                FileUtils.deletePath(fileName);
            } else {
                FileUtils.createFile(fileName);
                FileUtils.deletePath(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.fail(e.toString());
            return;
        }
        String targetPath = FileUtils.resolvePath(fileName);
        File target = new File(targetPath);
        // The transfer runs on a plain new thread, so this method returns before any byte is
        // fetched, and all later results arrive through callback and progress.
        new Thread(new DownloadTask(url, headers, client, callback, target, progress)).start();
    }

    /* ---- path helpers ---- */

    /**
     * Get a path inside the app's files directory.
     */
    public static String getFilesPath(Context context) {
        Intrinsics.checkNotNullParameter(context, ResourceStrings.text(""));
        ResourceStrings.text("");
        File filesDir = context.getFilesDir();
        String path = filesDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, ResourceStrings.text(""));
        // Returns the absolute files directory with a fixed suffix appended; decryptAndUnzip
        // extracts into this path.
        return path.concat(ResourceStrings.text(""));
    }
}
