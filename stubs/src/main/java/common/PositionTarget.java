// Stand-in for the library type FileUtils.applyPosition takes (only its type is used).
package common;

public interface PositionTarget {
}
