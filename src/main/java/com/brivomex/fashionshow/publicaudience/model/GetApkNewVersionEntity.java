/*
 * An empty model type with no fields or behavior of its own.
 */
package com.brivomex.fashionshow.publicaudience.model;

public class GetApkNewVersionEntity {
}
