/*
 * One callback returning the personal-centre configuration answer with its request tag.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of PersonalCenterConfigService. */
public interface PersonalCenterCallback {
    void onPersonalConfigResult(ReturnBean returnBean, String requestTag);
}
