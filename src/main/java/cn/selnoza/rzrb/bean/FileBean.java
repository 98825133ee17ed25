package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * A local file picked or listed by the app. type is the int the adapters switch on: for a picked
 * file the ordinal of its Type (0 image, 1 video, 2 text, 5 audio); folder browsers set it
 * themselves (0 folder, 1 file).
 */
public class FileBean implements Serializable {

    /**
     * What a picker offers. IMAGEANDVIDEO and MEDIA are picker modes only; a file is IMAGE, VIDEO,
     * TEXT or AUDIO. The order gives the int type, so it must not change.
     */
    public enum Type {
        IMAGE, VIDEO, TEXT, IMAGEANDVIDEO, MEDIA, AUDIO
    }

    private Type fileType;
    private int type;
    private String path;
    private String cover;
    private String name;
    private String mineType;
    private long size;
    private long duration;
    private boolean selected;

    public FileBean() {
    }

    public FileBean(Type fileType, String path, long size, String name) {
        this(fileType, path, null, 0, size, name);
    }

    public FileBean(Type fileType, String path, String cover, long duration, long size, String name) {
        this.fileType = fileType;
        this.type = fileType.ordinal();
        this.path = path;
        this.cover = cover;
        this.duration = duration;
        this.size = size;
        this.name = name;
    }

    public Type getFileType() {
        return fileType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    /**
     * In bytes.
     */
    public long getSize() {
        return size;
    }

    /**
     * In milliseconds; 0 for images and text.
     */
    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
