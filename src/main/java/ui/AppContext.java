package ui;

/** Another name of the app's activity base, {@link base.AppContext}. */
public abstract class AppContext extends app.base.AppContext {
}
