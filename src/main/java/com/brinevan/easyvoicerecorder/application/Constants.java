/*
 * Holds CONFIG_KEY, which is decoded once, at class load, from a constant string through
 * StringDecoder.decodeRange and Codec.
 */
package com.brinevan.easyvoicerecorder.application;

import unnamed.Codec;
import unnamed.StringDecoder;

public class Constants {
	public final static String CONFIG_KEY = new String(Codec.decode(StringDecoder.decodeRange("jE5VD=0MDMtMUU=MQEtN", 9, 3)));
}
