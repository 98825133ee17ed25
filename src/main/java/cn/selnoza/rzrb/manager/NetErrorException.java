package cn.selnoza.rzrb.manager;

/**
 * A request that reached the server but got an error answer; the message is the server's and is
 * meant for the user.
 */
public class NetErrorException extends Exception {

    public NetErrorException(String message) {
        super(message);
    }
}
