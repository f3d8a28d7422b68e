package base;

/** The base both screens extend: the activity base under all its names ({@link AppContext}). */
public abstract class BaseActivity extends ui.AppContext {
}
