package cn.selnoza.rzrb.manager;

/**
 * Stand-in for a message-push connection to a broker that is not part of this project. The only
 * caller (WelcomeActivity) declares a field of this type and never uses it.
 */
public class MQTTManager {
}
