package com.brivomex.fashionshow.baselib.utils.stat;

/** 嵌套 Fragment 的父页面状态，用于页面统计 */
public interface IStatNestParentStatus {
}
