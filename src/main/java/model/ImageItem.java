package model;

/**
 * A banner image path.
 */
public class ImageItem {
    public String imagePath;

    public ImageItem(String imagePath) {
        this.imagePath = imagePath;
    }
}
