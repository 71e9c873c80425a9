package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

/**
 * 厂商圈返回结果
 */

public class ExhibitorResponse extends BaseResponse<List<ExhibitorCircleData>> {
}
