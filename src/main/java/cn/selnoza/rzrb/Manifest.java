/*
 * Holds the app's custom permission names as string constants in the nested permission class, so
 * code can refer to them by constant. The three documented ones concern push delivery.
 */
package cn.selnoza.rzrb;

public final class Manifest {
  public static final class permission {
    /**
     * 推送权限
     */
    public static final String PUSH_PROVIDER = "cn.selnoza.rzrb.permission.PUSH_PROVIDER";

    public static final String PROCESS_PUSH_MSG = "cn.selnoza.rzrb.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_WRITE_PROVIDER = "cn.selnoza.rzrb.permission.PUSH_WRITE_PROVIDER";

    /**
     * 小米推送权限
     */
    public static final String MIPUSH_RECEIVE = "cn.selnoza.rzrb.permission.MIPUSH_RECEIVE";

    /**
     * 极光推送权限
     */
    public static final String JPUSH_MESSAGE = "cn.selnoza.rzrb.permission.JPUSH_MESSAGE";
  }
}
