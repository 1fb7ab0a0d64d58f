/*
 * Login parameters for the core SDK that add no channel-specific extras; addExtraParams returns
 * null, leaving only what setBasicParams sets.
 */
package tortatix.sdk.common.ewanh.params;

import com.tortatix.sdk.core.param.BaseLoginParams;

import java.util.HashMap;

public class CommonLoginParams extends BaseLoginParams {

    /**
     * 扩展参数的设置,  用户在登录统一SDK时，可以设置额外的参数，这些参数必须怒用户登录是不需要的
     * 一般用来区分不同渠道的不同登录用户
     * @param base 与登录统一SDK相关的一些参数
     * @return 默认返回为null
     */
    @Override
    protected HashMap<String, String> addExtraParams(HashMap<String, String> base) {
        return null;
    }
}
