/*
 * Image upload reply: a BaseResponse whose data is left untyped as Object.
 */
package com.brivomex.fashionshow.publicaudience.model;

import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;

public class ImageUploadEntity extends BaseResponse<Object> {
}
