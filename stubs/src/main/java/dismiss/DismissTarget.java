// Stand-in for Material's BaseTransientBottomBar: view = its callback in the timeout manager (BridgeCommandHandler.i()).
package dismiss;

public class DismissTarget {
    public Object view;
}
