// Stand-in for the callback interface R8 merged into MultiRoleHelper whose f and i run the home screen's actions 4 and 5.
package tasks;

public interface TaskListener {
    void f();

    void i();
}
