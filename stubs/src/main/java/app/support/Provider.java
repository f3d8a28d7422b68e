// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda) of a no-argument function, under another name: same as runtime.BaseTask.
package app.support;

import runtime.BaseTask;

public abstract class Provider extends BaseTask {
}
