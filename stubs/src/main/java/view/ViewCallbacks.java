// Stand-in for the androidx.transition callbacks FileUtils implements (begin and end of a transition).
package view;

public interface ViewCallbacks {
    void onBegin();

    void onEnd();
}
