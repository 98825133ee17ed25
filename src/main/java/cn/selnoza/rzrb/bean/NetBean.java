package cn.selnoza.rzrb.bean;

/**
 * The envelope of every backend answer: {"result":200,"message":"...","info":...}. result 200
 * means success; message is the text shown to the user; info is the payload, parsed as T.
 */
public class NetBean<T> {
    private int result;
    private String message;
    private T info;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getInfo() {
        return info;
    }
}
