/*
 * Fixes the shared response wrapper's payload type to PlayInfo, which is read through getData().
 */
package com.nj.baijiayun.module_public.helper.videoplay.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.PlayInfo;

public class PlayInfoResponse extends BaseResponse<PlayInfo> {


}
