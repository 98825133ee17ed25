// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * Account endpoints: login, SMS codes, registration, password change and reset, phone binding, profile, invite codes,
 * account deletion, creator verification and feedback. Passwords arrive and are kept as MD5.
 * An issued SMS code is kept under "smsCodes" (phone to code) until a request uses it; nothing is sent.
 * Verification requests are kept under "authentications", feedback under "feedbacks".
 */
class AccountRoutes {

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    private AccountRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        AccountRoutes r = new AccountRoutes(store);
        handlers.put("loginByPhone", r::loginByPhone);
        handlers.put("achieveSMSCode", r::smsCode);
        handlers.put("regiWithText", r::register);
        handlers.put("updatePassword", r::updatePassword);
        handlers.put("resetPassword", r::resetPassword);
        handlers.put("updatePersonalPhone", r::updatePhone);
        handlers.put("updatePersonalNickName", f -> r.updateField(f, "nickName"));
        handlers.put("updatePersonalMood", f -> r.updateField(f, "mood"));
        handlers.put("updatePersonalHeadIcon", r::updateHeadIcon);
        handlers.put("cancelUser", r::cancelUser);
        handlers.put("achieveUserData", r::userData);
        handlers.put("updateUserInviteNum", r::useInviteCode);
        handlers.put("mediaAuthentication", r::mediaAuthentication);
        handlers.put("feedBack", r::feedBack);
    }

    private JsonObject loginByPhone(Form f) {
        JsonObject user = store.find("users", "phone", f.get("phone"));
        if (user == null) return answer(201, "该手机号未注册", JsonNull.INSTANCE);
        if (!user.get("passWord").getAsString().equals(f.get("passWord"))) {
            return answer(202, "密码错误", JsonNull.INSTANCE);
        }
        return answer(200, "登录成功", store.userView(user));
    }

    private JsonObject smsCode(Form f) {
        if (!f.get("phone").matches("1[3-9]\\d{9}")) return answer(201, "手机号格式错误", JsonNull.INSTANCE);
        String code = String.format("%06d", random.nextInt(1000000));
        store.object("smsCodes").addProperty(f.get("phone"), code);
        return answer(200, "验证码已发送", JsonNull.INSTANCE);
    }

    /** True when smsCode is the code last issued to phone; the code is then used up. */
    private boolean useCode(String phone, String smsCode) {
        JsonElement issued = store.object("smsCodes").get(phone);
        if (issued == null || !issued.getAsString().equals(smsCode)) return false;
        store.object("smsCodes").remove(phone);
        return true;
    }

    private JsonObject register(Form f) {
        String phone = f.get("phone");
        if (store.find("users", "phone", phone) != null) return answer(201, "该手机号已注册", JsonNull.INSTANCE);
        if (!useCode(phone, f.get("smsCode"))) return answer(202, "验证码错误", JsonNull.INSTANCE);
        int id = 0;
        for (JsonElement e : store.list("users")) {
            id = Math.max(id, e.getAsJsonObject().get("appuserId").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("appuserId", String.valueOf(id + 1));
        user.addProperty("nickName", f.get("nickName"));
        user.addProperty("headIcon", "");
        user.addProperty("phone", phone);
        user.addProperty("passWord", f.get("passWord"));
        user.addProperty("mood", "");
        user.addProperty("score", 0);
        user.addProperty("level", "LV1");
        user.addProperty("isVip", 0);
        user.addProperty("isTalent", 0);
        user.addProperty("QQ", "");
        user.addProperty("weixin", "");
        user.addProperty("inviteNum", 0);
        user.addProperty("isInvite", 1);
        store.list("users").add(user);
        return answer(200, "注册成功", store.userView(user));
    }

    /** phone and appuserId name the user; arg1 is the old password, arg2 the new one (both MD5). */
    private JsonObject updatePassword(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null || !user.get("phone").getAsString().equals(f.get("phone"))) {
            return answer(401, "用户不存在", JsonNull.INSTANCE);
        }
        if (!user.get("passWord").getAsString().equals(f.get("arg1"))) return answer(201, "原密码错误", JsonNull.INSTANCE);
        user.addProperty("passWord", f.get("arg2"));
        return answer(200, "修改成功", JsonNull.INSTANCE);
    }

    /** A forgotten password: the phone's SMS code allows setting passWord (MD5). */
    private JsonObject resetPassword(Form f) {
        JsonObject user = store.find("users", "phone", f.get("phone"));
        if (user == null) return answer(201, "该手机号未注册", JsonNull.INSTANCE);
        if (!useCode(f.get("phone"), f.get("smsCode"))) return answer(202, "验证码错误", JsonNull.INSTANCE);
        user.addProperty("passWord", f.get("passWord"));
        return answer(200, "密码已重置", JsonNull.INSTANCE);
    }

    /** Binds phone (checked by its SMS code) to appuserId, with passWord (MD5) for later phone logins. */
    private JsonObject updatePhone(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject owner = store.find("users", "phone", f.get("phone"));
        if (owner != null && owner != user) return answer(201, "该手机号已被绑定", JsonNull.INSTANCE);
        if (!useCode(f.get("phone"), f.get("smsCode"))) return answer(202, "验证码错误", JsonNull.INSTANCE);
        user.addProperty("phone", f.get("phone"));
        user.addProperty("passWord", f.get("passWord"));
        return answer(200, "绑定成功", JsonNull.INSTANCE);
    }

    private JsonObject updateField(Form f, String field) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        user.addProperty(field, f.get(field));
        return answer(200, "修改成功", JsonNull.INSTANCE);
    }

    /** One image file; the answer is the user with its new headIcon. */
    private JsonObject updateHeadIcon(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (f.files.size() != 1) return answer(201, "请选择一张头像", JsonNull.INSTANCE);
        user.addProperty("headIcon", "http://cdn.newsapp.example/upload/head/" + f.get("appuserId") + "_" + f.files.get(0).fileName);
        return answer(200, "修改成功", store.userView(user));
    }

    private JsonObject cancelUser(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "用户不存在", JsonNull.INSTANCE);
        store.list("users").remove(user);
        return answer(200, "账号已注销", JsonNull.INSTANCE);
    }

    private JsonObject userData(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        return ok(store.userView(user));
    }

    /**
     * A user who may still enter one (isInvite 1) enters another user's invite code; that user's inviteNum grows and
     * "invites" keeps who entered whose code.
     */
    private JsonObject useInviteCode(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (user.get("isInvite").getAsInt() != 1) return answer(201, "已填写过邀请码", JsonNull.INSTANCE);
        JsonObject inviter = store.find("users", "invite", f.get("invite"));
        if (inviter == null || inviter == user) return answer(202, "邀请码无效", JsonNull.INSTANCE);
        inviter.addProperty("inviteNum", inviter.get("inviteNum").getAsInt() + 1);
        user.addProperty("isInvite", 0);
        JsonObject record = new JsonObject();
        record.add("inviter", inviter.get("appuserId"));
        record.add("invitee", user.get("appuserId"));
        store.list("invites").add(record);
        return answer(200, "邀请成功", JsonNull.INSTANCE);
    }

    /** bodyName, bodyCode, bodyType (1 personal, 2 organisation) and the card's two sides; kept for review. */
    private JsonObject mediaAuthentication(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (f.files.size() != 2) return answer(201, "请上传证件正反面照片", JsonNull.INSTANCE);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"appuserId", "bodyName", "bodyCode", "bodyType"}) {
            row.addProperty(field, f.get(field));
        }
        row.addProperty("pictures", f.files.size());
        row.addProperty("state", "审核中");
        store.list("authentications").add(row);
        return answer(200, "提交成功，请等待审核", JsonNull.INSTANCE);
    }

    /** content, phone (a contact), pictures; appuserId is empty when nobody is logged in. */
    private JsonObject feedBack(Form f) {
        if (f.get("content").trim().isEmpty()) return answer(201, "请输入反馈内容", JsonNull.INSTANCE);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"appuserId", "content", "phone"}) {
            row.addProperty(field, f.get(field));
        }
        row.addProperty("pictures", f.files.size());
        store.list("feedbacks").add(row);
        return answer(200, "感谢您的反馈", JsonNull.INSTANCE);
    }
}
