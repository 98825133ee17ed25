package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * One download: the media file, the folder chosen for it (path) and, once started, the file
 * written (fileAbsPath). state: 0 loading, 1 done, -1 failed; progress in percent.
 */
public class DownloadBean implements Serializable {
    private MediaBean data;
    private String path;
    private String fileAbsPath;
    private int state;
    private int progress;

    public MediaBean getData() {
        return data;
    }

    public void setData(MediaBean data) {
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileAbsPath() {
        return fileAbsPath;
    }

    public void setFileAbsPath(String fileAbsPath) {
        this.fileAbsPath = fileAbsPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
