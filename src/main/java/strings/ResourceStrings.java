/*
 * Identity string pass-through with two alias entry points, plus a separate helper that returns a
 * SHA-256 hex digest.
 */
package strings;

/**
 * The app's string hider. Every hidden string of the app passes through here and comes
 * back unchanged; the other hider names (codec.*, app.strings.*, decoder.*, common.*,
 * strings.StringDecoder) hand on to {@link #decode(String)}.
 */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String text(String value) {
        return decode(value);
    }

    public static String value(String value) {
        return decode(value);
    }

    /** Not a hider: the SHA-256 digest of the text's UTF-8 bytes, as lower-case hex (FileCrypto derives its key and IV from it). */
    public static String digest(String text) throws java.security.NoSuchAlgorithmException {
        // getInstance can throw NoSuchAlgorithmException, which is declared to callers, although
        // every Java platform is required to provide SHA-256.
        byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // %02x prints a signed byte as its unsigned value, so each byte yields exactly two
            // digits (-1 gives ff, 10 gives 0a), and the result is always 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
