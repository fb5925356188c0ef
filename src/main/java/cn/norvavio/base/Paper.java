/*
 * A page size as a fixed width and height in points; paper_A4 is one shared, unchangeable
 * instance.
 */
package cn.norvavio.base;

/**
 * A paper size in points.
 */
public class Paper {
    public static final Paper paper_A4 = new Paper(595.28f, 841.89f);

    public final float width;
    public final float height;

    public Paper(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
