package cn.norvavio.graphics;

/**
 * A width and a height (a page's size in points).
 */
public class SizeF {
    public float width;
    public float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
