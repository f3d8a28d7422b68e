// Stand-in for androidx.core PathParser.PathDataNode: one SVG path command and its numbers.
package graphics;

public class PathNode {
    public final char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode node) {
        this.type = node.type;
        this.params = node.params.clone();
    }
}
