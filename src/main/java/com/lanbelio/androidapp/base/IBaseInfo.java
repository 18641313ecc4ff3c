/*
 * Marker interface; implementing types become Serializable and gain no methods.
 */
package com.lanbelio.androidapp.base;

import java.io.Serializable;

public interface IBaseInfo extends Serializable{
}
