/*
 * Stand-in for JVerification (cn.jiguang.sdk:jverification), which no registry serves: one-key
 * login asks the carrier, through JiGuang's servers, for the SIM's phone number. Here the SIM's
 * number is a setting (system property okrt.simPhone): with it, one-key login is available and
 * loginAuth succeeds (code 6000) with a login token that is that phone number, which the app sends
 * to its server; without it, loginAuth fails with code 6001.
 */
package cn.jiguang.verifysdk.api;

/** Result of loginAuth: code 6000 and the login token, or a failure code and its message. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
