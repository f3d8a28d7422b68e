/*
 * One mutable static switch read during link handling; because it is static, changing it affects
 * every later link check in the process.
 */
package settings;

/**
 * Home links that match none of PageWebViewClient's in-place list: with this on they ask, in a dialog, to be
 * opened outside the app; with it off they are opened outside at once. Nothing in the tree sets it; it starts on.
 */
public final class BuildFlags {
    public static boolean confirmExternalLinks = true;
}
