/*
 * One callback handing personal information back as a tagged ReturnBean.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of UserCenterService. */
public interface UserCenterCallback {
    void updatePersonalInfo(ReturnBean returnBean, String requestTag);
}
