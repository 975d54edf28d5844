/*
 * Part of the stand-in for the app's REST backend: sign-in (SMS code, password, one-key, register,
 * invitation), tokens, users, companies and membership, the onboarding guide, menus, cycles,
 * dictionaries, version check, contacts and departments.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountApi {
    private final StubServer s;
    private final Db db;

    /**
     * The constructor reads s.db at this point and keeps it, so the server's Db must already be
     * set when this object is built.
     */
    AccountApi(StubServer s) {
        this.s = s;
        this.db = s.db;
    }

    /** Membership states. */
    static final String ACTIVE = "active", PENDING = "pending", REFUSED = "refused", DISABLED = "disabled", REMOVED = "removed";

    /**
     * Default bottom menus as {menuKey, name} pairs, copied for each user and company by menus().
     * Position in this array decides the defaults there: the first four start in the bar, index 1
     * is the only entry marked as required, and order is index + 1.
     */
    static final String[][] MENUS = {
            {"1", "工作台"}, {"2", "OKR"}, {"3", "Todo"}, {"4", "通知"}, {"5", "项目"}, {"6", "分析"}, {"7", "总结"},
            {"8", "绩效"}, {"9", "咪厅"}, {"10", "日程"}, {"11", "通讯录"}, {"12", "训练营"}, {"13", "绩效评估"}};

    /**
     * Handlers return the body of the reply, or throw Fail with one of StubServer's statuses and a
     * message that the screens show. Path parts in braces are read with r.p, query values with
     * r.q, and body values with r.bs or r.bi.
     */
    void register() {
        // Seeding comes before any route is bound, so the role dictionary, objective templates,
        // units and version row exist before the first request can read them.
        seed();
        // ---- sign-in services (no token)
        s.open("POST api/admin/verifiCode/v1/sendSms", this::sendSms);
        // Checks run in a fixed order: an unknown number gives NOT_REGISTERED, an account with no
        // password (made by SMS or one-key sign-up) is told to use a code, and only then is the
        // password compared. The null check has to come first, because calling equals on a missing
        // password would throw instead of failing cleanly.
        s.open("POST api/auth/jwt/token", r -> {
            JsonObject u = userByPhone(r.bs("username"));
            if (u == null) throw new Fail(StubServer.NOT_REGISTERED, "该手机号未注册");
            if (str(u, "password") == null) throw new Fail(StubServer.SYS_ERROR, "该账号未设置密码，请使用验证码登录");
            if (!str(u, "password").equals(r.bs("password"))) throw new Fail(StubServer.SYS_ERROR, "用户名或密码错误");
            return login(u);
        });
        // The user is looked up before the code is checked, so an unregistered number fails
        // without using up its code. useCode deletes the code once it matches, so the same code
        // cannot sign in twice.
        s.open("POST api/auth/jwt/tokenCode", r -> {
            JsonObject u = userByPhone(r.bs("username"));
            if (u == null) throw new Fail(StubServer.NOT_REGISTERED, "该手机号未注册");
            useCode(r.bs("username"), r.bs("identifying"));
            return login(u);
        });
        // newUser gives the account the phone number as its name and no password. The user has no
        // membership yet, so the token from login() is bound to no company.
        s.open("POST api/auth/jwt/tokenRegisterCode", r -> {
            String phone = r.bs("username");
            if (userByPhone(phone) != null) throw new Fail(StubServer.ALREADY_REGISTERED, "该手机号已注册，请直接登录");
            useCode(phone, r.bs("identifying"));
            return login(newUser(phone, null, null));
        });
        // The user is created before the company because newCompany needs the owner's id.
        // newCompany also sets the owner's defaultCompanyId, so login() then enters the new
        // company: entryMembership finds the owner's active membership there, and the token is
        // bound to it.
        s.open("POST api/auth/jwt/tokenRegisterCodeAndName", r -> {
            String phone = r.bs("username");
            if (userByPhone(phone) != null) throw new Fail(StubServer.ALREADY_REGISTERED, "该手机号已注册，请直接登录");
            useCode(phone, r.bs("identifying"));
            JsonObject u = newUser(phone, r.bs("name"), null);
            JsonObject c = newCompany(u, r.bs("extend"));
            return o("Authorization", login(u), "companyId", str(c, "id"));
        });
        s.open("POST api/auth/jwt/tokenRegisterJVerificationCode", r -> {
            // The one-key login stand-in (JVerification) hands over the SIM's verified number as its token.
            String phone = r.field("loginToken");
            // Only the form of the number is checked: eleven digits starting with 1. An unknown
            // number gets a new account, so this route both signs in and registers.
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(StubServer.SYS_ERROR, "一键登录失败，请使用其他方式登录");
            JsonObject u = userByPhone(phone);
            return login(u != null ? u : newUser(phone, null, null));
        });
        // The code is checked but not consumed, so validatePwCodeUpdate can accept the same code
        // afterwards. The reply is the phone number itself.
        s.open("POST api/auth/jwt/validatePwCode", r -> {
            if (userByPhone(r.bs("username")) == null) throw new Fail(StubServer.NOT_REGISTERED, "该手机号未注册");
            checkCode(r.bs("username"), r.bs("identifying"));
            return r.bs("username");
        });
        // The code is used up before the new password is read. The password is stored as given and
        // is compared as a plain string by the password login above.
        s.open("POST api/auth/jwt/validatePwCodeUpdate", r -> {
            JsonObject u = userByPhone(r.bs("username"));
            if (u == null) throw new Fail(StubServer.NOT_REGISTERED, "该手机号未注册");
            useCode(r.bs("username"), r.bs("identifying"));
            if (r.bs("password") == null || r.bs("password").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入新密码");
            u.addProperty("password", r.bs("password"));
            return "密码设置成功";
        });
        // isPassword is false for an unknown number as well as for an account that has never set a
        // password.
        s.open("GET api/admin/v1/user/verification", r -> {
            JsonObject u = userByPhone(r.q("username"));
            // The screens read isRegister as "this number still has to register": true offers sign-up, false logs in.
            return o("isRegister", u == null, "isPassword", u != null && str(u, "password") != null);
        });
        // No viewer is passed here, so the view always reports isExist 0.
        s.open("GET api/admin/webAccess/v1/getInvitationRegisterInfo/{id}", r -> invitationInfo(r.p("id"), null));
        // The SMS code arrives in the "password" field. An unknown number gets a new account named
        // from the request. If join fails (for example when the company needs approval and the
        // application is left pending), the Fail is thrown again with the same status and message
        // plus a fresh token, so the client still gets a token. That token enters the default
        // company if it is still valid, else the first active one, else no company.
        s.open("POST api/auth/jwt/tokenInvitationApply", r -> {
            JsonObject inv = db.need("invitations", r.bs("invitationInfoId"), "邀请");
            String phone = r.bs("username");
            useCode(phone, r.bs("password"));
            JsonObject u = userByPhone(phone);
            if (u == null) u = newUser(phone, r.bs("name"), null);
            try {
                join(u, str(inv, "companyId"), inv);
            } catch (Fail f) {
                throw new Fail(f.status, f.getMessage(), login(u));
            }
            return login(u);
        });
        // Picks the row with the highest versionCode among rows of the requested type, then
        // answers only if that row is strictly newer than the client. Worked example with the
        // seeded "2.10.6": a client on "2.9.1" compares 10 > 9 and receives the model; a client on
        // "2.10.6" compares equal and gets null, meaning no upgrade.
        s.open("GET api/admin/v1/version/upgrade", r -> {
            JsonObject newest = null;
            for (JsonObject v : db.all("versions", v -> eq(v, "type", r.q("type"))))
                if (newest == null || compareVersions(str(v, "versionCode"), str(newest, "versionCode")) > 0) newest = v;
            if (newest == null || compareVersions(str(newest, "versionCode"), r.clientVersion) <= 0) return null;
            return viewOf("VersionInfoModel", newest);
        });

        // ---- signed in, any company state
        s.signedIn("GET api/auth/jwt/signOut", r -> {
            // Token rows use the token string itself as their id (see login), so removing by
            // r.token signs out only this session.
            db.remove("tokens", r.token);
            return null;
        });
        // Issues a new token and picks the company to enter again. The old token row is not
        // removed here.
        s.signedIn("GET api/auth/jwt/refresh", r -> login(r.user));
        // Reports the company a sign-in would enter, plus every company where this user's
        // application is still pending, for the screen that asks where to go next.
        s.signedIn("GET api/admin/v1/company/screenlist", r -> {
            JsonObject m = entryMembership(r.user);
            List<JsonObject> applies = db.all("members", x -> eq(x, "userId", r.uid()) && eq(x, "state", PENDING));
            JsonArray list = new JsonArray();
            for (JsonObject a : applies)
                list.add(o("companyId", str(a, "companyId"), "companyName", str(db.get("companies", str(a, "companyId")), "name")));
            return o("companyId", m == null ? null : str(m, "companyId"), "applyCompanyList", list, "userName", str(r.user, "name"));
        });
        // Passes the token's company, so the user info part is shown as seen in that company.
        s.signedIn("GET api/admin/v1/company/v2/default", r -> defaultInfo(r.user, r.companyId));
        // The GET and PUT forms do the same thing: both check the membership, make the company the
        // default, and return a new token bound to it.
        s.signedIn("GET api/admin/v1/company/{id}/default", r -> switchCompany(r.user, r.p("id")));
        s.signedIn("PUT api/admin/v1/company/{id}/default", r -> switchCompany(r.user, r.p("id")));
        // Lists phone invitations that are not hidden and come from companies where the user has
        // no membership row in any state. companyCount counts only active memberships;
        // isSuperAdmin and checked are sent with fixed values.
        s.signedIn("GET api/admin/v1/user/invitationcompany", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject i : phoneInvitations(r.user)) {
                JsonObject c = db.get("companies", str(i, "companyId"));
                list.add(o("id", str(c, "id"), "name", str(c, "name"), "isSuperAdmin", "0", "companyInvitationId", str(i, "id"), "checked", false));
            }
            return o("companyId", r.companyId, "companyCount", String.valueOf(activeMemberships(r.uid()).size()),
                    "companyInvitationCount", String.valueOf(list.size()), "companySimpleVoList", list);
        });
        // Hidden invitations stay stored but phoneInvitations() filters them out, so they no
        // longer appear in the list above.
        s.signedIn("PUT api/admin/v1/user/invitationinfonotshow", r -> {
            for (JsonObject i : phoneInvitations(r.user)) i.addProperty("hidden", true);
            return null;
        });
        s.signedIn("POST api/admin/v1/user/joincompany", r -> {
            // "companyIds" holds invitation ids: a phone invitation's (ActivityTeamIntervetList) or a link's (ActivityAppIntervetDetails)
            for (String id : strs(list(r.b(), "companyIds"))) {
                // Phone invitations are looked up first; an id found in neither table fails
                // through db.need. A phone invitation is deleted only after join succeeds. A Fail
                // from join (pending, refused, full) ends the loop, so later ids are not processed
                // and the failed invitation is kept.
                JsonObject phoneInv = db.get("phoneInvitations", id);
                JsonObject inv = phoneInv != null ? phoneInv : db.need("invitations", id, "邀请");
                join(r.user, str(inv, "companyId"), inv);
                if (phoneInv != null) db.remove("phoneInvitations", id);
            }
            return null;
        });
        s.signedIn("GET api/admin/v1/user/getInvitationRegisterInfo/{id}", r -> invitationInfo(r.p("id"), r.user));
        // The optional userName renames the creator before the company is made. newCompany repeats
        // the blank-name check, so either check rejects an empty name.
        s.signedIn("POST api/admin/v1/company", r -> {
            if (r.bs("name") == null || r.bs("name").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入企业名称");
            String userName = r.bs("userName");
            if (userName != null && !userName.isBlank()) r.user.addProperty("name", userName);
            JsonObject c = newCompany(r.user, r.bs("name"));
            return view("CreateTeamResult", "id", str(c, "id"), "name", str(c, "name"), "belonger", str(c, "belonger"),
                    "logo", str(c, "logo"), "identifying", str(c, "identifying"), "url", str(c, "url"), "remark", str(c, "remark"));
        });
        // The trimmed name is both stored and returned, so the screen shows exactly what was
        // saved.
        s.signedIn("PUT api/admin/v1/user/name", r -> {
            String name = r.bs("name");
            if (name == null || name.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入姓名");
            r.user.addProperty("name", name.trim());
            return name.trim();
        });
        // Rows with an approveType are those that went through approval: join sets 0 while the
        // application is pending, and the approve route sets 1 for agreed or 2 for refused. The
        // rows are sorted, then paged with page 1 and size 20 as defaults.
        s.signedIn("GET api/admin/v1/company/invitations/approve/apply/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.all("members", x -> eq(x, "userId", r.uid()) && str(x, "approveType") != null)) {
                JsonObject c = db.get("companies", str(m, "companyId"));
                rows.add(view("ApplyListBean", "approveType", num(m, "approveType", 0), "companyId", str(c, "id"),
                        "companyName", str(c, "name"), "createDate", str(m, "createDate"), "logo", str(c, "logo")));
            }
            rows.sort(newestFirst());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        // The company comes from the query when given, else from the token. Only memberships with
        // isSuperAdmin 1 are listed, each rendered as an EmployeeItem.
        s.signedIn("GET api/admin/v1/user/selectAdminUsers", r -> {
            String cid = r.q("companyId") != null ? r.q("companyId") : r.companyId;
            JsonArray out = new JsonArray();
            for (JsonObject m : db.all("members", x -> eq(x, "companyId", cid) && num(x, "isSuperAdmin", 0) == 1))
                out.add(employee(db.get("users", str(m, "userId")), cid));
            return out;
        });
        // Only the caller can quit. The company's belonger is refused while any other user is
        // still active in it; a belonger who is alone may leave. On success the caller's
        // membership rows for the company are deleted, the default company is cleared if it
        // pointed here, and every token of the caller bound to this company is deleted, the
        // current one included.
        s.signedIn("POST api/admin/v1/company/user/quit", r -> {
            String cid = r.bs("companyId") != null ? r.bs("companyId") : r.companyId;
            String uid = r.bs("userId") != null ? r.bs("userId") : r.uid();
            if (!uid.equals(r.uid())) throw new Fail(StubServer.NO_PERMISSION, "无权限");
            JsonObject c = db.need("companies", cid, "企业");
            if (eq(c, "belonger", uid) && activeMemberships(null).stream().anyMatch(m -> eq(m, "companyId", cid) && !eq(m, "userId", uid)))
                throw new Fail(StubServer.SYS_ERROR, "企业创建者不能退出企业，请先转让企业");
            db.removeAll("members", m -> eq(m, "companyId", cid) && eq(m, "userId", uid));
            if (eq(r.user, "defaultCompanyId", cid)) r.user.remove("defaultCompanyId");
            db.removeAll("tokens", t -> eq(t, "userId", uid) && eq(t, "companyId", cid));
            return null;
        });
        s.signedIn("GET api/admin/v1/user", r -> {
            JsonObject v = userInfoModel(r.user);
            // membership() is null when the token has no company. The title is then read from no
            // row.
            v.addProperty("jobTitle", str(membership(r.uid(), r.companyId), "jobTitle")); // the title is kept per company (PUT below)
            return v;
        });
        s.signedIn("PUT api/admin/v1/user", r -> {
            // Only the four listed user fields are copied from the body. jobTitle is written to
            // the membership of the token's company, and only when that membership exists.
            copy(r.b(), r.user, "name", "birthday", "provinceCode", "cityCode");
            JsonObject m = membership(r.uid(), r.companyId);
            if (m != null) copy(r.b(), m, "jobTitle");
            return null;
        });
        s.signedIn("PUT api/admin/v1/user/password", r -> {
            // The old password must match the stored one before the new one is written.
            if (!eq(r.user, "password", r.bs("oldPass"))) throw new Fail(StubServer.SYS_ERROR, "原密码错误");
            r.user.addProperty("password", r.bs("newPass"));
            return null;
        });
        s.signedIn("PUT api/admin/v1/user/password/default", r -> {
            // Works only for an account that has no password yet (made by SMS or one-key sign-up).
            // An account that already has one must use the route above.
            if (str(r.user, "password") != null) throw new Fail(StubServer.SYS_ERROR, "已设置过密码，请使用原密码修改");
            r.user.addProperty("password", r.bs("newPass"));
            return null;
        });
        // The new number must be free and must hold a valid code sent to it. Both username and
        // mobile are updated, since userByPhone matches on username and sign-in would otherwise
        // still need the old number.
        s.signedIn("PUT api/admin/v1/user/mobile", r -> {
            String phone = r.bs("mobile");
            if (userByPhone(phone) != null) throw new Fail(StubServer.SYS_ERROR, "该手机号已被注册");
            useCode(phone, r.bs("code"));
            r.user.addProperty("username", phone);
            r.user.addProperty("mobile", phone);
            return null;
        });
        s.signedIn("PUT api/admin/v1/user/email", r -> {
            // The address is read from "email", falling back to "mail".
            r.user.addProperty("email", r.bs("email") != null ? r.bs("email") : r.bs("mail"));
            return null;
        });
        // Only the first uploaded file is used. It is stored through WorkApi.storeFile, and its
        // downloadUrl becomes the avatar and is returned to the caller.
        s.signedIn("POST api/admin/v1/user/avatar", r -> {
            List<Req.Part> files = r.files();
            if (files.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择头像");
            JsonObject f = WorkApi.storeFile(db, files.get(0), r.uid());
            r.user.addProperty("avatar", str(f, "downloadUrl"));
            return str(f, "downloadUrl");
        });

        // ---- signed in, active member of the token's company
        s.on("GET api/admin/v1/guidance/queryCurrentProcess", r -> guide(r, membership(r.uid(), r.companyId)));
        // The ids come from the form field when present, else from the path. They are split and
        // joined again with commas, so the value guide() returns is normalized.
        s.on("POST api/admin/v1/guidance/chooseRole/{roleIds}", r -> {
            String ids = r.field("roleIds") != null ? r.field("roleIds") : r.p("roleIds");
            if (split(ids).isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择职能角色");
            membership(r.uid(), r.companyId).addProperty("roleIds", String.join(",", split(ids)));
            return true;
        });
        // The step may come from the form or the path. Worked example: with guideStep 0,
        // committing step 0 gives next = max(0, 1) = 1; if the company already has cycles this
        // jumps to 2, because that step is already done. Committing 2 marks the guide finished and
        // stores min(3, 2) = 2. Because of max, the stored step never goes back, and it never goes
        // above 2.
        s.on("POST api/admin/v1/guidance/commitProcess/{step}", r -> {
            JsonObject m = membership(r.uid(), r.companyId);
            int step = Integer.parseInt(r.field("step") != null ? r.field("step").trim() : r.p("step"));
            if (step >= 2) m.addProperty("guideFinish", true);
            int next = Math.max(num(m, "guideStep", 0), step + 1);
            if (next == 1 && !cycles(r.companyId).isEmpty()) next = 2;
            m.addProperty("guideStep", Math.min(next, 2));
            return guide(r, m);
        });
        // Fetching the default task also counts as finishing the guide for this member.
        s.on("GET api/ranloTask/v1/task/defaultTask", r -> {
            membership(r.uid(), r.companyId).addProperty("guideFinish", true);
            return null;
        });
        // Lists the role entries written by seed(), each rendered as a RoleInfo.
        s.on("GET api/ranloWeb/v1/dictionary/list/role", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.all("dictionary", d -> eq(d, "kind", "role"))) out.add(viewOf("RoleInfo", d));
            return out;
        });
        // Takes the template of any of the chosen roles, falling back to the first stored template
        // when none matches or no ids are given. The four KR strings are wrapped as {title}
        // objects.
        s.on("GET api/ranloWeb/v1/dictionary/obj/template", r -> {
            List<String> ids = split(r.q("parentIdList"));
            JsonObject tpl = db.first("objTemplates", t -> ids.contains(str(t, "roleId")));
            if (tpl == null) tpl = db.first("objTemplates", t -> true);
            JsonArray krs = new JsonArray();
            for (String k : strs(list(tpl, "krs"))) krs.add(o("title", k));
            return o("content", str(tpl, "content"), "keyresultsList", krs);
        });
        // Allowed only while the company has no cycle. type and interval default to 1, so by
        // default the year is split into one-month cycles.
        s.on("POST api/ranloWeb/v1/setcycle/addCycle/first", r -> {
            if (!cycles(r.companyId).isEmpty()) throw new Fail(StubServer.SYS_ERROR, "企业已设置周期");
            int type = r.bi("type", 1), interval = r.bi("interval", 1);
            newYearCycle(r.companyId, LocalDate.now().getYear(), type, interval);
            return null;
        });
        s.on("GET api/ranloWeb/v1/setcycle/list/info/list", r -> cycleList(r));
        // The cycle must belong to the token's company. It is stored on the membership as
        // cycleInfoId, which currentCycleInfo prefers over today's cycle.
        s.on("PUT api/admin/v1/user/defaultcycle", r -> {
            JsonObject ci = db.need("cycleInfos", r.bs("cycleId"), "周期");
            if (!eq(ci, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "周期不存在");
            membership(r.uid(), r.companyId).addProperty("cycleInfoId", str(ci, "id"));
            return null;
        });
        // Another company's menus cannot be read even when its id is passed. menus() creates the
        // defaults on first use, and the list is sorted by "order".
        s.on("GET api/admin/v1/company/bottom/menu/list", r -> {
            String cid = r.q("companyId") != null ? r.q("companyId") : r.companyId;
            if (!cid.equals(r.companyId)) throw new Fail(StubServer.NO_PERMISSION, "无权限");
            JsonArray out = new JsonArray();
            List<JsonObject> menus = menus(cid, r.uid());
            menus.sort(Comparator.comparingInt(m -> num(m, "order", 0)));
            for (JsonObject m : menus) out.add(menuView(m));
            return out;
        });
        // Each input is matched by bottomMenuId or by menuKey, and unknown entries are skipped. A
        // required menu must keep defaultBottom 1; leaving the field out counts as 1. The bar
        // limit is checked after all inputs are copied: for example, five entries with
        // defaultBottom 1 fail with the "at most 4" message.
        s.on("POST api/admin/v1/company/bottom/menu/update", r -> {
            List<JsonObject> mine = menus(r.companyId, r.uid());
            for (JsonObject in : objs(r.ba())) {
                JsonObject m = mine.stream().filter(x -> eq(x, "id", str(in, "bottomMenuId")) || eq(x, "menuKey", str(in, "menuKey"))).findFirst().orElse(null);
                if (m == null) continue;
                if (num(m, "isMust", 0) == 1 && num(in, "defaultBottom", 1) != 1) throw new Fail(StubServer.SYS_ERROR, str(m, "bottomMenuName") + "不能移出底部导航");
                copy(in, m, "defaultBottom", "order");
            }
            if (mine.stream().filter(m -> num(m, "defaultBottom", 0) == 1).count() > 4) throw new Fail(StubServer.SYS_ERROR, "底部导航最多4个");
            return null;
        });
        // A missing businessType or "-1" returns every write rule of the company.
        s.on("GET api/ranloWeb/v1/dictionary/write/rule", r -> {
            JsonArray out = new JsonArray();
            String bt = r.q("businessType");
            for (JsonObject w : db.all("writeRules", w -> eq(w, "companyId", r.companyId) && (bt == null || bt.equals("-1") || eq(w, "businessType", bt))))
                out.add(viewOf("OkrWriteRuleModel", w));
            return out;
        });
        // Builds one group for each of the four satisfaction types. Each group holds that type's
        // seeded entries, and satisfactionStatus is 1 once this user has saved an answer of that
        // type.
        s.on("GET api/admin/v1/user/satisfaction/dictionary", r -> {
            JsonArray out = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                final int t = type;
                JsonArray entries = new JsonArray();
                for (JsonObject d : db.all("dictionary", d -> eq(d, "kind", "satisfaction") && num(d, "satisfactionType", 0) == t))
                    entries.add(viewOf("SatisfactionDictionaryDtoList", d));
                boolean done = db.first("satisfactions", x -> eq(x, "userId", r.uid()) && num(x, "satisfactionType", 0) == t) != null;
                out.add(o("satisfactionStatus", done ? 1 : 0, "satisfactionVersion", "1", "satisfactionType", t, "satisfactionDictionaryDtoList", entries));
            }
            return out;
        });
        // An id that is known updates that answer; a missing or unknown id creates a new row for
        // the user. Only the listed fields are copied.
        s.on("POST api/admin/v1/user/satisfaction/save", r -> {
            JsonObject in = r.b();
            JsonObject x = str(in, "id") != null ? db.get("satisfactions", str(in, "id")) : null;
            if (x == null) x = db.put("satisfactions", o("userId", r.uid()));
            copy(in, x, "sourceLabel", "satisfactionTitle", "satisfactionScore", "satisfactionType", "satisfactionLabel", "satisfactionVersion", "satisfactionSuggest");
            return viewOf("SaveSatisfactionModel", x);
        });
        // grantCount is the company's memberLimit as text, or "0" when the company has none.
        s.on("GET api/admin/v1/company/user/expire", r -> {
            JsonObject c = db.get("companies", r.companyId);
            return o("expireDate", str(c, "expireDate"), "grantCount", String.valueOf(num(c, "memberLimit", 0)));
        });

        // ---- contacts and departments
        // parentId "-1" (or none) is the whole company.
        s.on("GET api/admin/v1/depart/tree/list", r -> departTree(r.companyId, "-1".equals(r.q("parentId")) ? null : r.q("parentId")));
        // Returns a flat list of the active members directly in the department, or of the whole
        // company when no department is given; sub-departments are not searched.
        s.on("GET api/admin/v2/depart/tree/list", r -> {
            JsonArray users = new JsonArray();
            String dep = "-1".equals(r.q("parentId")) ? null : r.q("parentId");
            for (JsonObject m : activeMembers(r.companyId))
                if (dep == null || eq(m, "departId", dep)) users.add(userInfo(db.get("users", str(m, "userId")), r.companyId));
            return o("id", dep, "userInfos", users);
        });
        // userNum counts only active members placed directly in each child department, not in its
        // own sub-departments.
        s.on("GET api/admin/v1/depart/tree/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.all("departs", d -> eq(d, "companyId", r.companyId) && eq(d, "parentId", r.p("id"))))
                out.add(o("id", str(d, "id"), "name", str(d, "name"), "userNum", activeMembers(r.companyId).stream().filter(m -> eq(m, "departId", str(d, "id"))).count()));
            return out;
        });
        s.on("GET api/admin/v1/depart/{id}/users", r -> contacts(r.companyId, r.p("id"), null));
        // The search text may arrive as "name" or as "searchStr".
        s.on("GET api/admin/v1/depart/{id}/users/search", r -> contacts(r.companyId, r.p("id"), r.q("name") != null ? r.q("name") : r.q("searchStr")));
        s.on("GET api/admin/v1/user/selectUsers", r -> grouped(r.companyId, activeMembers(r.companyId), r.q("name")));
        // isDefaultName is true while the name still equals the phone number, which is what
        // newUser stores when no name is given.
        s.on("GET api/admin/v1/user/selectUserInfos", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : activeMembers(r.companyId)) {
                JsonObject u = db.get("users", str(m, "userId"));
                out.add(view("CompanyPeopleBean", "id", str(u, "id"), "name", str(u, "name"), "username", str(u, "username"),
                        "avatar", str(u, "avatar"), "activation", true, "isDefaultName", eq(u, "name", str(u, "username")),
                        "isPassword", str(u, "password") != null, "isSuperAdmin", num(m, "isSuperAdmin", 0), "userState", 1));
            }
            return out;
        });
        // Lists active members whose superiorId is the given user, or the caller when none is
        // given.
        s.on("GET api/admin/v1/user/underlings", r -> {
            JsonArray out = new JsonArray();
            String uid = r.q("userId") != null ? r.q("userId") : r.uid();
            for (JsonObject m : activeMembers(r.companyId))
                if (eq(m, "superiorId", uid)) out.add(userInfo(db.get("users", str(m, "userId")), r.companyId));
            return out;
        });
        // Each user has at most one link invitation per company: an existing one is reused,
        // otherwise one is created with the user's department and permission "0". The url can be
        // built only after db.put, because it includes the id of the new row.
        s.on("GET api/admin/v1/user/invitation", r -> {
            JsonObject inv = db.first("invitations", i -> eq(i, "companyId", r.companyId) && eq(i, "userId", r.uid()));
            if (inv == null) {
                JsonObject m = membership(r.uid(), r.companyId);
                inv = db.put("invitations", o("companyId", r.companyId, "userId", r.uid(), "departId", str(m, "departId"), "permission", "0"));
                inv.addProperty("url", db.baseUrl + "invite?t=" + str(inv, "id"));
            }
            JsonObject c = db.get("companies", r.companyId);
            return view("InviteJoinModel", "userId", r.uid(), "userName", str(r.user, "name"), "userAvatar", str(r.user, "avatar"),
                    "companyId", r.companyId, "companyName", str(c, "name"), "jobTitle", str(membership(r.uid(), r.companyId), "jobTitle"),
                    "content", str(r.user, "name") + "邀请您加入" + str(c, "name"), "shortUrl", str(inv, "url"), "shortUrlQrCode", str(inv, "url"));
        });
        // Admins only. approveType defaults to 0, the pending applications that join() records;
        // the inviter comes through the invitation the member joined with, when there is one.
        s.on("GET api/admin/v1/company/invitations/approve/list", r -> {
            requireAdmin(r);
            int type = r.qi("approveType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.all("members", x -> eq(x, "companyId", r.companyId) && num(x, "approveType", -1) == type)) {
                JsonObject u = db.get("users", str(m, "userId"));
                JsonObject inv = db.get("invitations", str(m, "invitationId"));
                JsonObject inviter = inv == null ? null : db.get("users", str(inv, "userId"));
                JsonObject dep = db.get("departs", str(m, "departId"));
                rows.add(view("PendingMembers", "id", str(m, "id"), "invitationInfoId", str(m, "invitationId"),
                        "invitationUserId", str(inviter, "id"), "invitationUserName", str(inviter, "name"),
                        "invitationDepartId", str(dep, "id"), "invitationDepartName", str(dep, "name"), "userId", str(u, "id"),
                        "userName", str(u, "name"), "mobile", str(u, "username"), "avatar", str(u, "avatar"),
                        "approveType", type, "companyId", r.companyId, "companyName", str(db.get("companies", r.companyId), "name")));
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        // Admins only. The application must belong to this company and still be pending, so one
        // answered twice fails the second time. Agreeing is refused once the active members
        // already reach memberLimit; a company with no limit uses Integer.MAX_VALUE.
        s.on("POST api/admin/v1/company/invitations/approve", r -> {
            requireAdmin(r);
            JsonObject m = db.need("members", r.bs("approveId"), "申请");
            if (!eq(m, "companyId", r.companyId) || !eq(m, "state", PENDING)) throw new Fail(StubServer.SYS_ERROR, "该申请已处理");
            boolean agree = "0".equals(r.bs("approve")); // as DealJoinDialog sends it: "0" agrees, "1" refuses
            if (agree && activeMembers(r.companyId).size() >= num(db.get("companies", r.companyId), "memberLimit", Integer.MAX_VALUE))
                throw new Fail(StubServer.OVER_LIMIT, "企业人数已达上限");
            m.addProperty("state", agree ? ACTIVE : REFUSED);
            m.addProperty("approveType", agree ? 1 : 2);
            return null;
        });
    }

    // ------------------------------------------------------------ sign-in

    private Object sendSms(Req r) {
        // The number must be eleven digits starting with 1. Types 1 and 3 (type defaults to 1)
        // need a registered number; other types, such as sign-up, accept any number. The six-digit
        // code is stored with the phone number as its row id, which is how checkCode finds it, and
        // the code goes only to the console output.
        String phone = r.bs("username");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(StubServer.SYS_ERROR, "请输入正确的手机号");
        int type = r.bi("type", 1);
        boolean registered = userByPhone(phone) != null;
        if ((type == 1 || type == 3) && !registered) throw new Fail(StubServer.NOT_REGISTERED, "该手机号未注册");
        String code = digits(6);
        db.put("sms", o("id", phone, "code", code, "type", type, "sentAt", System.currentTimeMillis()));
        System.out.println("[stub-server] SMS to " + phone + " (type " + type + "): 验证码 " + code);
        return null;
    }

    /**
     * Fails with CODE_EXPIRED when no code was sent to the number, no code is given, the codes
     * differ, or the code is older than 10 × 60 × 1000 = 600000 ms. For example, a code sent at
     * time T still passes at T + 600000 ms and fails at T + 600001 ms. The code is not consumed
     * here.
     */
    private void checkCode(String phone, String code) {
        JsonObject sms = db.get("sms", phone);
        if (sms == null || code == null || !code.equals(str(sms, "code"))
                || System.currentTimeMillis() - Long.parseLong(str(sms, "sentAt")) > 10 * 60 * 1000L)
            throw new Fail(StubServer.CODE_EXPIRED, "验证码错误或已过期");
    }

    /** Checks the code and uses it up. */
    private void useCode(String phone, String code) {
        checkCode(phone, code);
        // Deleting the row makes each code single-use: a second check finds no row and fails.
        db.remove("sms", phone);
    }

    /** A new token for the user, bound to the company the user enters. */
    String login(JsonObject u) {
        // Each call adds a new token row and leaves older ones in place. The companyId is null
        // when the user has no membership to enter, and checkMember rejects a null company with
        // "not joined yet".
        JsonObject m = entryMembership(u);
        String token = randomHex(24);
        db.put("tokens", o("id", token, "userId", str(u, "id"), "companyId", m == null ? null : str(m, "companyId")));
        return token;
    }

    /** The membership a sign-in enters: the default company (whose state the company calls then report), else the first active one. */
    private JsonObject entryMembership(JsonObject u) {
        // membership() returns null for a null default id, so users without a default company fall
        // through to their first active membership.
        JsonObject def = membership(str(u, "id"), str(u, "defaultCompanyId"));
        if (def != null) return def;
        List<JsonObject> act = activeMemberships(str(u, "id"));
        return act.isEmpty() ? null : act.get(0);
    }

    /**
     * The company must exist and the user must be an active member of it. A non-admin whose
     * position in the active list reaches the limit is refused: with memberLimit 50, the member at
     * index 50 (the 51st) cannot enter, while admins always can. On success the company becomes
     * the default and a new token bound to it is returned.
     */
    private String switchCompany(JsonObject u, String cid) {
        db.need("companies", cid, "企业");
        checkMember(db, str(u, "id"), cid);
        JsonObject m = membership(str(u, "id"), cid);
        List<JsonObject> active = activeMembers(cid);
        int limit = num(db.get("companies", cid), "memberLimit", Integer.MAX_VALUE);
        if (num(m, "isSuperAdmin", 0) != 1 && active.indexOf(m) >= limit) throw new Fail(StubServer.OVER_LIMIT, "企业人数已超出上限，请联系管理员");
        u.addProperty("defaultCompanyId", cid);
        String token = randomHex(24);
        db.put("tokens", o("id", token, "userId", str(u, "id"), "companyId", cid));
        return token;
    }

    /** Fails with the status the screens expect unless the user is an active member of the company. */
    static void checkMember(Db db, String uid, String cid) {
        // A missing row is treated as removed. The default branch also covers any state value not
        // named here, which all end as "removed from the company".
        if (cid == null) throw new Fail(StubServer.SYS_ERROR, "您还未加入企业");
        JsonObject m = db.first("members", x -> eq(x, "userId", uid) && eq(x, "companyId", cid));
        String state = m == null ? REMOVED : str(m, "state");
        switch (state) {
            case ACTIVE -> { }
            case DISABLED -> throw new Fail(StubServer.DISABLED, "您的账号已被禁用，请联系管理员");
            case PENDING -> throw new Fail(StubServer.JOIN_PENDING, "您的加入申请正在审核中");
            case REFUSED -> throw new Fail(StubServer.JOIN_REFUSED, "管理员拒绝了您的加入申请");
            default -> throw new Fail(StubServer.KICKED_OUT, "您已被移出该企业，请联系管理员");
        }
    }

    /** Joins a company (from an invitation or a list of inviting companies); fails with 52012/52016/52017 per the company's rules. */
    private void join(JsonObject u, String cid, JsonObject inv) {
        // Checks run in order: already active returns quietly; refused, pending or disabled fail
        // with their own statuses; a removed or missing membership may join again as long as the
        // company is below its limit.
        JsonObject c = db.need("companies", cid, "企业");
        JsonObject m = membership(str(u, "id"), cid);
        if (m != null && eq(m, "state", ACTIVE)) return;
        if (m != null && eq(m, "state", REFUSED)) throw new Fail(StubServer.JOIN_REFUSED, "管理员拒绝了您的加入申请");
        if (m != null && eq(m, "state", PENDING)) throw new Fail(StubServer.JOIN_PENDING, "您的加入申请正在审核中");
        if (m != null && eq(m, "state", DISABLED)) throw new Fail(StubServer.DISABLED, "您的账号已被禁用，请联系管理员");
        if (activeMembers(cid).size() >= num(c, "memberLimit", Integer.MAX_VALUE)) throw new Fail(StubServer.OVER_LIMIT, "企业人数已达上限，无法加入");
        boolean approval = c.has("joinApproval") && c.get("joinApproval").getAsBoolean();
        // The old row is deleted before the new one is made, so a user keeps at most one
        // membership row per company.
        if (m != null) db.remove("members", str(m, "id"));
        // The invitation's department is used when it has one; otherwise the member goes into the
        // company's root department.
        String dep = inv != null && str(inv, "departId") != null ? str(inv, "departId") : str(rootDepart(cid), "id");
        m = newMember(cid, str(u, "id"), 0, dep, approval ? PENDING : ACTIVE);
        // Only link invitations are stored in "invitations", so joining through a phone invitation
        // records no invitationId.
        if (inv != null && db.get("invitations", str(inv, "id")) != null) m.addProperty("invitationId", str(inv, "id"));
        // With approval on, the pending row stays stored with approveType 0 and the call still
        // fails with JOIN_PENDING, so callers see a failure even though the application was saved.
        if (approval) {
            m.addProperty("approveType", 0);
            throw new Fail(StubServer.JOIN_PENDING, "已提交加入申请，请等待管理员审核");
        }
        // The joined company becomes the default only when the user has none, or when the current
        // default no longer has a membership row.
        if (str(u, "defaultCompanyId") == null || membership(str(u, "id"), str(u, "defaultCompanyId")) == null)
            u.addProperty("defaultCompanyId", cid);
    }

    /**
     * isExist is 1 only when the viewer is already an active member. isFull is 1 once active
     * members reach memberLimit. The cycle is worked out without a member, so it is today's cycle
     * or else the company's first one.
     */
    private JsonObject invitationInfo(String id, JsonObject me) {
        JsonObject inv = db.need("invitations", id, "邀请");
        JsonObject c = db.need("companies", str(inv, "companyId"), "企业");
        JsonObject inviter = db.get("users", str(inv, "userId"));
        JsonObject mine = me == null ? null : membership(str(me, "id"), str(c, "id"));
        boolean full = activeMembers(str(c, "id")).size() >= num(c, "memberLimit", Integer.MAX_VALUE);
        return view("InterUserInfo", "id", id, "url", str(inv, "url"), "identifying", str(c, "identifying"),
                "companyId", str(c, "id"), "departId", str(inv, "departId"), "userId", str(inviter, "id"),
                "cycleId", str(currentCycleInfo(str(c, "id"), null), "id"), "permission", str(inv, "permission"),
                "userName", str(inviter, "name"), "companyName", str(c, "name"),
                "isExist", mine != null && eq(mine, "state", ACTIVE) ? 1 : 0, "isFull", full ? 1 : 0);
    }

    /**
     * An invitation shows only when it matches the user's username, is not hidden, and comes from
     * a company where the user has no membership row in any state.
     */
    private List<JsonObject> phoneInvitations(JsonObject u) {
        return db.all("phoneInvitations", i -> eq(i, "phone", str(u, "username")) && !(i.has("hidden") && i.get("hidden").getAsBoolean())
                && (membership(str(u, "id"), str(i, "companyId")) == null));
    }

    // ------------------------------------------------------------ users, companies

    JsonObject newUser(String phone, String name, String password) {
        // A blank or missing name becomes the phone number. A null password marks an account that
        // can sign in only by code, which isPassword reports as false.
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(StubServer.SYS_ERROR, "请输入正确的手机号");
        if (userByPhone(phone) != null) throw new Fail(StubServer.ALREADY_REGISTERED, "该手机号已注册");
        return db.put("users", o("username", phone, "mobile", phone, "name", name == null || name.isBlank() ? phone : name.trim(), "password", password));
    }

    /**
     * New companies get a six-digit identifying code, a limit of 50 members, no join approval, and
     * an expiry one year ahead. The url and the root department's departPath use ids that exist
     * only after the rows are stored. The root department has parentId "0", which is what
     * rootDepart, departTree and contacts look for, and the owner joins it as an active super
     * admin.
     */
    JsonObject newCompany(JsonObject owner, String name) {
        if (name == null || name.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入企业名称");
        JsonObject c = db.put("companies", o("name", name.trim(), "belonger", str(owner, "id"), "identifying", digits(6),
                "remark", "", "version", 1, "memberLimit", 50, "joinApproval", false,
                "expireDate", LocalDateTime.now().plusYears(1).format(TIME)));
        c.addProperty("url", db.baseUrl + "company/" + str(c, "id"));
        JsonObject root = db.put("departs", o("companyId", str(c, "id"), "name", name.trim(), "parentId", "0", "orderNum", 0));
        root.addProperty("departPath", str(root, "id"));
        newMember(str(c, "id"), str(owner, "id"), 1, str(root, "id"), ACTIVE);
        // the to-do list's built-in filters behind its fixed tabs: all tasks, KR tasks, project tasks
        for (String[] f : new String[][]{{"all", "全部任务"}, {"kr", "KR任务"}, {"project", "项目任务"}})
            db.put("shortcuts", o("companyId", str(c, "id"), "module", "todo", "isChange", 1, "identification", f[0], "name", f[1]));
        // the OKR tab's KR task screen's own built-in filter
        db.put("shortcuts", o("companyId", str(c, "id"), "module", "kr", "isChange", 1, "identification", "kr", "name", "KR任务"));
        // Same rule as in join(): the new company becomes the default only when the owner has no
        // valid default.
        if (str(owner, "defaultCompanyId") == null || membership(str(owner, "id"), str(owner, "defaultCompanyId")) == null)
            owner.addProperty("defaultCompanyId", str(c, "id"));
        return c;
    }

    /**
     * Every new member starts with an empty job title, at guide step 0 and with the guide
     * unfinished.
     */
    private JsonObject newMember(String cid, String uid, int admin, String departId, String state) {
        return db.put("members", o("companyId", cid, "userId", uid, "isSuperAdmin", admin, "departId", departId, "state", state,
                "jobTitle", "", "guideStep", 0, "guideFinish", false));
    }

    /**
     * Matches on username, which the mobile change route keeps equal to the phone number.
     */
    JsonObject userByPhone(String phone) { return phone == null ? null : db.first("users", u -> eq(u, "username", phone)); }

    /**
     * Either id being null gives null without searching. Otherwise the first row for the pair is
     * returned, whatever its state.
     */
    JsonObject membership(String uid, String cid) {
        return uid == null || cid == null ? null : db.first("members", x -> eq(x, "userId", uid) && eq(x, "companyId", cid));
    }

    /** Active memberships of a user (all users when uid is null). */
    List<JsonObject> activeMemberships(String uid) {
        // Passing null gives every active membership of every user, which the quit route uses to
        // find other members.
        return db.all("members", x -> (uid == null || eq(x, "userId", uid)) && eq(x, "state", ACTIVE));
    }

    List<JsonObject> activeMembers(String cid) { return db.all("members", x -> eq(x, "companyId", cid) && eq(x, "state", ACTIVE)); }

    /**
     * The root department is the company's department whose parentId is "0".
     */
    private JsonObject rootDepart(String cid) { return db.first("departs", d -> eq(d, "companyId", cid) && eq(d, "parentId", "0")); }

    private void requireAdmin(Req r) {
        // A caller with no membership in the token's company is refused in the same way as a
        // member who is not an admin.
        if (num(membership(r.uid(), r.companyId), "isSuperAdmin", 0) != 1) throw new Fail(StubServer.NO_PERMISSION, "无权限，请联系管理员");
    }

    /**
     * Lists active and disabled memberships but leaves out pending and refused ones; userState is
     * 1 for active and 0 for disabled. The unread count covers notices to this user in that
     * company whose status is "0".
     */
    private JsonObject defaultInfo(JsonObject u, String cid) {
        JsonArray list = new JsonArray();
        for (JsonObject m : db.all("members", x -> eq(x, "userId", str(u, "id")) && (eq(x, "state", ACTIVE) || eq(x, "state", DISABLED)))) {
            JsonObject c = db.get("companies", str(m, "companyId"));
            JsonObject ci = currentCycleInfo(str(c, "id"), m);
            JsonObject big = ci == null ? null : db.get("cycles", str(ci, "cycleId"));
            list.add(view("CompanyDefaultList", "id", str(c, "id"), "name", str(c, "name"), "isSuperAdmin", String.valueOf(num(m, "isSuperAdmin", 0)),
                    "jobTitle", str(m, "jobTitle"), "logo", str(c, "logo"), "isDefault", eq(u, "defaultCompanyId", str(c, "id")) ? 1 : 0,
                    "cycleId", str(ci, "id"), "cycleName", str(ci, "name"), "largeCycleName", str(big, "name"),
                    "notifyNoReadCount", String.valueOf(db.all("notices", n -> eq(n, "receiver", str(u, "id")) && eq(n, "companyId", str(c, "id")) && eq(n, "status", "0")).size()),
                    "expireDate", str(c, "expireDate"), "checked", false, "userState", eq(m, "state", ACTIVE) ? 1 : 0, "version", num(c, "version", 1)));
        }
        return o("userInfo", userInfo(u, cid), "companyList", list);
    }

    /** UserInfo of a user as seen in a company. */
    JsonObject userInfo(JsonObject u, String cid) {
        // When the user has no membership in cid, the company, status, admin, cycle and department
        // fields all come out null. isSuperior is always 0, and isPrincipal is 1 when the user is
        // the principal of their own department.
        JsonObject m = membership(str(u, "id"), cid);
        JsonObject c = db.get("companies", cid);
        JsonObject ci = m == null ? null : currentCycleInfo(cid, m);
        JsonObject big = ci == null ? null : db.get("cycles", str(ci, "cycleId"));
        JsonObject dep = m == null ? null : db.get("departs", str(m, "departId"));
        return view("UserInfo", "id", str(u, "id"), "name", str(u, "name"), "username", str(u, "username"), "avatar", str(u, "avatar"),
                "status", m == null ? null : "1", "isSuperAdmin", m == null ? null : num(m, "isSuperAdmin", 0), "companyId", m == null ? null : cid,
                "companyName", m == null ? null : str(c, "name"), "cycleName", str(ci, "name"), "largeCycleName", str(big, "name"),
                "jobTitle", str(m, "jobTitle"), "departId", str(dep, "id"), "departName", str(dep, "name"),
                "isPrincipal", dep != null && eq(dep, "principalId", str(u, "id")) ? 1 : 0, "isSuperior", 0, "activation", true);
    }

    private JsonObject userInfoModel(JsonObject u) {
        // mobile is filled from username rather than from the stored mobile field.
        return o("id", str(u, "id"), "name", str(u, "name"), "username", str(u, "username"), "mobile", str(u, "username"),
                "avatar", str(u, "avatar"), "email", str(u, "email"), "birthday", str(u, "birthday"), "cityCode", str(u, "cityCode"),
                "provinceCode", str(u, "provinceCode"), "isPassword", str(u, "password") != null);
    }

    /** EmployeeItem of a user in a company. */
    JsonObject employee(JsonObject u, String cid) {
        // departPath in this view carries the department's name, not a path of ids.
        JsonObject m = membership(str(u, "id"), cid);
        JsonObject dep = m == null ? null : db.get("departs", str(m, "departId"));
        return view("EmployeeItem", "id", str(u, "id"), "name", str(u, "name"), "username", str(u, "username"), "avatar", str(u, "avatar"),
                "status", "1", "jobTitle", str(m, "jobTitle"), "isSuperAdmin", num(m, "isSuperAdmin", 0), "companyId", cid,
                "companyName", str(db.get("companies", cid), "name"), "departPath", str(dep, "name"), "userType", 0);
    }

    // ------------------------------------------------------------ guide, menus, cycles

    private JsonObject guide(Req r, JsonObject m) {
        // A stored step of 1 is reported as 2 once the company has cycles. isFirst is 1 while the
        // user has no objective in charge in this company, and roleIds and cycleId fall back to
        // empty strings.
        boolean finish = m.has("guideFinish") && m.get("guideFinish").getAsBoolean();
        int step = num(m, "guideStep", 0);
        if (step == 1 && !cycles(r.companyId).isEmpty()) step = 2;
        JsonObject ci = currentCycleInfo(r.companyId, m);
        boolean first = db.first("objectives", x -> eq(x, "chargeUserId", r.uid()) && eq(x, "companyId", r.companyId)) == null;
        return o("step", step, "finish", finish, "roleIds", str(m, "roleIds", ""), "cycleId", str(ci, "id", ""), "isFirst", first ? 1 : 0);
    }

    /** The user's bottom menus in a company; only OKR is fixed in the bar (the tabs editor lets every other tab out). */
    List<JsonObject> menus(String cid, String uid) {
        // The defaults are created only the first time a user asks in a company, and later calls
        // return the stored rows. Trace: entries 0 to 3 get defaultBottom 1 and type 1, the rest 0
        // and 2, and only index 1 gets isMust 1.
        List<JsonObject> mine = db.all("menus", m -> eq(m, "companyId", cid) && eq(m, "createUserid", uid));
        if (mine.isEmpty()) {
            for (int i = 0; i < MENUS.length; i++)
                mine.add(db.put("menus", o("companyId", cid, "createUserid", uid, "menuKey", MENUS[i][0], "bottomMenuName", MENUS[i][1],
                        "defaultBottom", i < 4 ? 1 : 0, "type", i < 4 ? 1 : 2, "defaultCount", 4, "isMust", i == 1 ? 1 : 0, "order", i + 1)));
        }
        return mine;
    }

    private static JsonObject menuView(JsonObject m) {
        return o("bottomMenuId", str(m, "id"), "bottomMenuName", str(m, "bottomMenuName"), "menuKey", str(m, "menuKey"),
                "createUserid", str(m, "createUserid"), "companyId", str(m, "companyId"), "defaultBottom", num(m, "defaultBottom", 0),
                "type", num(m, "type", 1), "defaultCount", num(m, "defaultCount", 4), "isMust", num(m, "isMust", 0), "order", num(m, "order", 0));
    }

    List<JsonObject> cycles(String cid) { return db.all("cycles", c -> eq(c, "companyId", cid)); }

    /** A year's big cycle with its small cycles: type 1 every interval months, 2 quarters, 3 the whole year. */
    JsonObject newYearCycle(String cid, int year, int type, int interval) {
        // Months per small cycle: 3 for type 2, 12 for type 3, otherwise the interval clamped to
        // 1..12. With interval 5 the starts are 1, 6 and 11, giving months 1-5, 6-10 and 11-12,
        // because the last end is capped at 12. Type 2 always gives exactly four orders, so the
        // four-character name table is enough.
        JsonObject big = db.put("cycles", o("companyId", cid, "name", year + "年度", "type", type, "intervar", interval,
                "isValid", 1, "startDate", year + "-01-01"));
        int months = type == 2 ? 3 : type == 3 ? 12 : Math.max(1, Math.min(12, interval));
        int order = 1;
        for (int start = 1; start <= 12; start += months, order++) {
            int end = Math.min(12, start + months - 1);
            String name = type == 2 ? "第" + "一二三四".charAt(order - 1) + "季度OKR" : type == 3 ? year + "年度OKR"
                    : months == 1 ? start + "月OKR" : start + "-" + end + "月OKR";
            // The end is the first day of the end month, plus one month, minus one day: the last
            // day of that month, leap years included. Both ends are stored as text so
            // currentCycleInfo can compare them with Db.now() as strings.
            LocalDate s = LocalDate.of(year, start, 1), e = LocalDate.of(year, end, 1).plusMonths(1).minusDays(1);
            db.put("cycleInfos", o("cycleId", str(big, "id"), "companyId", cid, "name", name, "orderNum", order, "type", type,
                    "startDate", s + " 00:00:00", "endDate", e + " 23:59:59", "canBeScored", 1));
        }
        return big;
    }

    /** The member's chosen small cycle, else the one holding today, else the company's first. */
    JsonObject currentCycleInfo(String cid, JsonObject member) {
        // A company id of null gives null. A cycleInfoId the member chose is used even when today
        // lies outside it. Otherwise the first small cycle whose text range holds now is used,
        // else the company's first small cycle.
        if (cid == null) return null;
        JsonObject chosen = member == null ? null : db.get("cycleInfos", str(member, "cycleInfoId"));
        if (chosen != null) return chosen;
        String now = Db.now();
        JsonObject today = db.first("cycleInfos", c -> eq(c, "companyId", cid) && str(c, "startDate").compareTo(now) <= 0 && str(c, "endDate").compareTo(now) >= 0);
        return today != null ? today : db.first("cycleInfos", c -> eq(c, "companyId", cid));
    }

    private JsonArray cycleList(Req r) {
        // Each big cycle is listed with all its small cycles. defSelected is "1" on the big cycle
        // that holds the current small cycle and on that small cycle itself.
        JsonObject cur = currentCycleInfo(r.companyId, membership(r.uid(), r.companyId));
        JsonArray out = new JsonArray();
        for (JsonObject big : cycles(r.companyId)) {
            JsonArray infos = new JsonArray();
            for (JsonObject ci : db.all("cycleInfos", c -> eq(c, "cycleId", str(big, "id"))))
                infos.add(cycleInfoView(ci, cur));
            out.add(o("cycleInfoList", infos, "defSelected", cur != null && eq(cur, "cycleId", str(big, "id")) ? "1" : "0",
                    "id", str(big, "id"), "intervar", num(big, "intervar", 1), "isValid", num(big, "isValid", 1), "name", str(big, "name"),
                    "startDate", str(big, "startDate"), "type", num(big, "type", 1)));
        }
        return out;
    }

    /**
     * Static so other route classes can render small cycles the same way, passing the current one
     * to mark it.
     */
    static JsonObject cycleInfoView(JsonObject ci, JsonObject current) {
        return o("cycleId", str(ci, "cycleId"), "defSelected", current != null && eq(current, "id", str(ci, "id")) ? "1" : "0",
                "endDate", str(ci, "endDate"), "id", str(ci, "id"), "name", str(ci, "name"), "orderNum", num(ci, "orderNum", 0),
                "startDate", str(ci, "startDate"), "type", num(ci, "type", 1), "canBeScored", num(ci, "canBeScored", 1));
    }

    // ------------------------------------------------------------ contacts

    private JsonArray departTree(String cid, String parent) {
        // Starts from parentId "0" when no parent is given and recurses into each department. A
        // node's children are its sub-departments first, then its active members as type 1 leaves.
        // The member scan runs once per department.
        JsonArray out = new JsonArray();
        String p = parent == null ? "0" : parent;
        for (JsonObject d : db.all("departs", d -> eq(d, "companyId", cid) && eq(d, "parentId", p))) {
            JsonObject node = o("type", 0, "id", str(d, "id"), "name", str(d, "name"), "depart", departItem(d, cid), "children", departTree(cid, str(d, "id")));
            for (JsonObject m : activeMembers(cid))
                if (eq(m, "departId", str(d, "id"))) {
                    JsonObject u = db.get("users", str(m, "userId"));
                    node.getAsJsonArray("children").add(o("type", 1, "id", str(u, "id"), "name", str(u, "name"), "userInfo", userInfo(u, cid), "children", new JsonArray()));
                }
            out.add(node);
        }
        return out;
    }

    /**
     * departPath falls back to the department's own id; userNum counts only direct active members.
     */
    private JsonObject departItem(JsonObject d, String cid) {
        return o("id", str(d, "id"), "name", str(d, "name"), "orderNum", num(d, "orderNum", 0), "parentId", str(d, "parentId"),
                "departPath", str(d, "departPath", str(d, "id")), "isAdd", false,
                "userNum", activeMembers(cid).stream().filter(m -> eq(m, "departId", str(d, "id"))).count());
    }

    /**
     * Maps "-1" to the root department's id. Once mapped, root is false: the reply lists the
     * root's child departments and the members placed directly in the root. root is true only for
     * a null id or "0", and then a search covers every active member of the company. Departments
     * are listed only when there is no search.
     */
    private JsonObject contacts(String cid, String groupId, String search) {
        // "-1" (the contacts page's first load) is the company itself: its root department
        String departId = "-1".equals(groupId) ? str(db.first("departs", d -> eq(d, "companyId", cid) && eq(d, "parentId", "0")), "id") : groupId;
        JsonArray departs = new JsonArray();
        boolean root = departId == null || departId.equals("0");
        String parent = root ? "0" : departId;
        if (search == null) for (JsonObject d : db.all("departs", d -> eq(d, "companyId", cid) && eq(d, "parentId", parent))) departs.add(departItem(d, cid));
        List<JsonObject> members = db.all("members", m -> eq(m, "companyId", cid) && eq(m, "state", ACTIVE) && (root && search != null || eq(m, "departId", departId)));
        return o("departList", departs, "userList", grouped(cid, members, search));
    }

    /** EmployeeListItem groups {grapheme, userInfos}, by the first letter of the name (digits and others under "#"). */
    private JsonArray grouped(String cid, List<JsonObject> members, String search) {
        java.util.TreeMap<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject m : members) {
            JsonObject u = db.get("users", str(m, "userId"));
            String name = str(u, "name", "");
            if (search != null && !name.contains(search) && !str(u, "username", "").contains(search)) continue;
            char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            String g = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
            groups.computeIfAbsent(g, k -> new JsonArray()).add(employee(u, cid));
        }
        JsonArray out = new JsonArray();
        groups.forEach((g, list) -> out.add(o("grapheme", g, "userInfos", list)));
        return out;
    }

    // ------------------------------------------------------------ reference data

    private void seed() {
        // Each row holds a role name, an objective and four key results. Each role becomes a
        // dictionary entry, and a template linked to it through the new row's id.
        String[][] roles = {{"产品", "提升产品用户满意度", "核心功能用户满意度达到90%", "完成3次用户调研并输出报告", "上线5项用户反馈改进", "用户投诉量降低30%"},
                {"研发", "提升系统稳定性与交付效率", "线上故障数降低50%", "版本按期交付率达到95%", "单元测试覆盖率达到70%", "构建时间缩短到10分钟"},
                {"销售", "完成年度销售目标", "新签客户30家", "回款率达到90%", "销售额增长25%", "老客户续约率达到80%"},
                {"市场", "提升品牌影响力", "获取有效线索1000条", "举办2场行业活动", "发布20篇行业文章", "媒体曝光50次"},
                {"运营", "提升用户活跃度", "月活跃用户增长30%", "用户留存率提升到60%", "策划4次用户活动", "社群用户达到5000人"},
                {"人力资源", "打造高效团队", "关键岗位招聘完成率100%", "员工满意度达到85%", "完成全员OKR培训", "核心员工流失率低于5%"},
                {"财务", "提升财务管理效率", "月结时间缩短到5天", "预算执行偏差控制在5%以内", "报销周期缩短到3天", "完成年度审计"},
                {"管理者", "带领团队达成业务目标", "团队OKR完成率达到80%", "培养2名骨干", "每月与成员一对一沟通", "团队满意度达到85%"}};
        for (int i = 0; i < roles.length; i++) {
            JsonObject role = db.put("dictionary", o("kind", "role", "key", "role" + (i + 1), "value", roles[i][0], "parentId", "0",
                    "type", 1, "level", 1, "orderNum", i + 1, "isCustom", 0, "isDel", 0, "remark", "", "check", false));
            db.put("objTemplates", o("roleId", str(role, "id"), "content", roles[i][1], "krs", List.of(roles[i][2], roles[i][3], roles[i][4], roles[i][5])));
        }
        // KR units are stored in array order, with key "unit" + position and orderNum equal to
        // position.
        String[] units = {"个", "%", "元", "万元", "次", "人", "天", "小时", "家", "篇"};
        for (int i = 0; i < units.length; i++)
            db.put("dictionary", o("kind", "krUnit", "key", "unit" + (i + 1), "value", units[i], "parentId", "0", "type", 2, "level", 1,
                    "orderNum", i + 1, "isCustom", 0, "isDel", 0, "remark", ""));
        // Holds the labels for scores 1 and 2, indexed by score - 1; scores 3 to 5 share one
        // positive label.
        String[] low = {"功能不好用,操作复杂,加载慢,经常出错", "功能不好用,操作复杂,加载慢,经常出错"};
        // Four types × five scores give 20 satisfaction entries, each titled by its score's
        // position.
        for (int type = 1; type <= 4; type++)
            for (int score = 1; score <= 5; score++)
                db.put("dictionary", o("kind", "satisfaction", "satisfactionTitle", new String[]{"非常不满意", "不满意", "一般", "满意", "非常满意"}[score - 1],
                        "satisfactionScore", score, "satisfactionType", type, "satisfactionVersion", "1",
                        "satisfactionLabel", score <= 2 ? low[score - 1] : "界面美观,简单易用,功能强大"));
        // A single version row of type "3" is stored. Clients asking about another type find no
        // row, and the version check returns null.
        db.put("versions", o("type", "3", "versionCode", "2.10.6", "isForce", 0, "content", "当前版本", "mainPage", "", "updateUrl", "", "downloadUrl", ""));
    }

    /** Compares dotted versions ("2.10.6" > "2.9.1"); a null counts as lowest. */
    static int compareVersions(String a, String b) {
        // A null counts as lowest, and two nulls are equal.
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        String[] x = a.split("\\."), y = b.split("\\.");
        // Parts are compared as numbers, and a missing part counts as 0. So "2.10" equals
        // "2.10.0", and "2.10.6" beats "2.9.1" at the second part, where 10 > 9.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseInt(String s) {
        // Non-digits are stripped first, so "6-beta" reads as 6. A part with no digits, or one too
        // large for an int, throws NumberFormatException and counts as 0.
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }
}
