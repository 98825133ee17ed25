package cn.selnoza.rzrb.dbutil.bean;

/**
 * A row of the notification table: a received push (pid, title, kind, url, addtime) and whether
 * it has been read (readed 1).
 */
public class NotificationBean {
    private int _id;
    private int pid;
    private String title;
    private int kind;
    private String url;
    private String addtime;
    private int readed;

    public NotificationBean(int _id, int pid, String title, int kind, String url, String addtime, int readed) {
        this._id = _id;
        this.pid = pid;
        this.title = title;
        this.kind = kind;
        this.url = url;
        this.addtime = addtime;
        this.readed = readed;
    }

    public int get_id() {
        return _id;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    public String getUrl() {
        return url;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }
}
