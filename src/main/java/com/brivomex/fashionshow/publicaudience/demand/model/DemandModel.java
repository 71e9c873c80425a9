/*
 * Serializable holder for a demand being composed: the chosen message type, info texts and ids,
 * the description, picture URLs joined in one builder, the actors, and the picked images with
 * their URLs and files.
 */
package com.brivomex.fashionshow.publicaudience.demand.model;

import com.brivomex.fashionshow.publicaudience.model.request.PublishDemandActor;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DemandModel implements Serializable {

	public String mMsgTypeId;
	public String mMsgTypeName;
	public List<String> infoList = new ArrayList<>();
	public List<String> infoIdList = new ArrayList<>();
	public String descContent;
	public StringBuilder picUrls = new StringBuilder();
	public List<PublishDemandActor> mExhibitorReceiver = new ArrayList<>();
	public List<ImageItem> mPicList = new ArrayList<>();
	public List<String> mImgUrls = new ArrayList<>();
	public List<File> mImgFiles = new ArrayList<>();

	/**
	 * Clears fields in place and keeps the same list and builder instances. mExhibitorReceiver and
	 * mImgFiles are left as they are.
	 */
	public void reset(){
		mMsgTypeId = "";
		mMsgTypeName = "";
		infoList.clear();
		infoIdList.clear();
		descContent = "";
		mPicList.clear();
		mImgUrls.clear();
		if(picUrls != null){
			picUrls.replace(0, picUrls.length(), "");
		}
	}
	@Override
	public String toString() {
		return "DemandModel{" +
				"mMsgTypeId=" + mMsgTypeId +
				", mMsgTypeName='" + mMsgTypeName + '\'' +
				", infoList=" + infoList +
				", infoIdList=" + infoIdList +
				", descContent='" + descContent + '\'' +
				", picUrls='" + picUrls + '\'' +
				'}';
	}
}
