/*
 * Four independent callbacks (hotline, phone-time setting, nickname and user level), each
 * receiving a ReturnBean and the tag of its query.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of UserConfigInfoService, one per query of the same name. */
public interface UserConfigCallback {
    void onHotLineResult(ReturnBean returnBean, String requestTag);

    void onPhoneTimeSetResult(ReturnBean returnBean, String requestTag);

    void onNickNameResult(ReturnBean returnBean, String requestTag);

    void onUserLevelResult(ReturnBean returnBean, String requestTag);
}
