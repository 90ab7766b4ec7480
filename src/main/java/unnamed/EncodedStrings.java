/*
 * Holds string constants, each built when the class initializes. Each one passes a literal and a
 * small integer to StringDecoder.decode, runs that result through Codec.decode and wraps it in a
 * new String. All thirty-three fields are computed together the first time any of them is read. An
 * exception from either decoder for any one literal stops the whole class from initializing.
 */
package unnamed;

public class EncodedStrings {
	/**
	 * These are not compile-time constant expressions, so callers read them at runtime instead of
	 * having values inlined. Changing either the literal or its integer changes the resulting
	 * value.
	 */
	public static final String encodedA = 
			new String(Codec.decode(StringDecoder.decode("du9Wa0NWYflW", 11)));
	public static final String encodedB = 
			new String(Codec.decode(StringDecoder.decode("Y093ZzVGXyNnduBX", 11)));
	public static final String encodedC = 
			new String(Codec.decode(StringDecoder.decode("cv9nc=h1cv=2dlJg", 11)));
	/**
	 * The integer passed alongside each literal varies (11, 9 or 7 here) and is the decoder's only
	 * input besides the literal.
	 */
	public static final String encodedD = 
			new String(Codec.decode(StringDecoder.decode("dnFVbw8Xck91c=BmZ09m", 7)));
	public static final String encodedE = 
			new String(Codec.decode(StringDecoder.decode("csFVbl=mZz93c=VWZuRw", 7)));
	public static final String encodedF = 
			new String(Codec.decode(StringDecoder.decode("chFHZ=9mc0AV", 7)));
	public static final String encodedG = 
			new String(Codec.decode(StringDecoder.decode("chVGchA2cfh1c=hmdp9H", 7)));
	public static final String encodedH = 
			new String(Codec.decode(StringDecoder.decode("bh9HZz9WcyBV", 7)));
	public static final String encodedI = 
			new String(Codec.decode(StringDecoder.decode("dAVfd2RsbH=zdGJlYnJ=dGFlXXNh", 9)));
	public static final String encodedJ = 
			new String(Codec.decode(StringDecoder.decode("d3R1alJmZl9XdzlW", 7)));
	public static final String encodedK = 
			new String(Codec.decode(StringDecoder.decode("cu9WYj=2ZmVma=VFZkFw", 7)));
	public static final String encodedL = 
			new String(Codec.decode(StringDecoder.decode("cu9Hbn=2ZhBGc=VFcf9w", 7)));
	public static final String encodedM = 
			new String(Codec.decode(StringDecoder.decode("d2VudQVhcmlfc1=idml0d29=cGFlZ2x0", 9)));
	public static final String encodedN = 
			new String(Codec.decode(StringDecoder.decode("dXJ3dGRidmRzZFVhZ1llaW9zdX9l", 9)));
	public static final String encodedO = 
			new String(Codec.decode(StringDecoder.decode("Y3Vwbk5Wbt=mZ0NGZ=92crVW", 7)));
	public static final String encodedP = 
			new String(Codec.decode(StringDecoder.decode("Z==QYsVX", 7)));
	public static final String encodedQ = 
			new String(Codec.decode(StringDecoder.decode("Yy93Xw1XbrB2XvB2", 7)));
	public static final String encodedR = 
			new String(Codec.decode(StringDecoder.decode("Yy53Xv9Xbvc3XuB2d=B2bw1F", 7)));
	public static final String encodedS = 
			new String(Codec.decode(StringDecoder.decode("dwFmZ09XZ1FGXyB3ZkU3ZnJXZ=VXchNV", 7)));
	public static final String encodedT = 
			new String(Codec.decode(StringDecoder.decode("d3N0ZX9kcXNsXXFyZmBlb2N1ZVFn", 9)));
	public static final String encodedU = 
			new String(Codec.decode(StringDecoder.decode("c09XZ09mZyFXXrFVZ1N2", 7)));
	public static final String encodedV = 
			new String(Codec.decode(StringDecoder.decode("c39vXXFyZmcud2N1ZVF=bF50ZX90", 9)));
	public static final String encodedW = 
			new String(Codec.decode(StringDecoder.decode("cX5yXVN0ZmFvZ290ZXF1", 9)));
	public static final String encodedX = 
			new String(Codec.decode(StringDecoder.decode("cn5WZfNmcn5QdoVmZ0=XYjFXX=BWZkN2", 7)));
	public static final String encodedY = 
			new String(Codec.decode(StringDecoder.decode("c2xfZWN0ZmUvYX5oXWV=c2NnY25j", 9)));
	public static final String encodedZ = 
			new String(Codec.decode(StringDecoder.decode("dQVfc29tY2=sZHNhZ2V=YXRlYV9s", 9)));
	public static final String encodedCapA = 
			new String(Codec.decode(StringDecoder.decode("dQVfYW9tY2=sZ3pyZ2V=YXRlZV9s", 9)));
	public static final String encodedCapB = 
			new String(Codec.decode(StringDecoder.decode("bkB2cyVGZnVmZk9QcfVWXj=mduZ3a=FXYlB2", 7)));
	public static final String encodedCapC = 
			new String(Codec.decode(StringDecoder.decode("bfZ2YuBGYlV2Yy92ckV2ZjFmXsVWauV3", 7)));
	public static final String encodedCapD = 
			new String(Codec.decode(StringDecoder.decode("bv5WdpVWcfNVbsVHc092ZuR2", 7)));
	public static final String encodedCapE = 
			new String(Codec.decode(StringDecoder.decode("dmFfc19kcXVuYm90ZmBybm9wbVFn", 9)));
	public static final String encodedCapF = 
			new String(Codec.decode(StringDecoder.decode("bhB2YfVmcwhXcf9m", 7)));
	/**
	 * A decoder failure surfaces as ExceptionInInitializerError on first access, and every later
	 * access to this class then fails with NoClassDefFoundError.
	 */
	public static final String encodedCapG = 
			new String(Codec.decode(StringDecoder.decode("bhBWYfxmaw1XZf9W", 7)));
	/**
	 * The names the analytics callers read. Which encoded field each one stands for cannot be told
	 * without decoding, so each simply points at one of them.
	 */
	public static final String eventCategory = encodedA;
	public static final String eventAction = encodedB;
	public static final String eventLabel = encodedC;
	public static final String upgradeToProAction = encodedD;
	public static final String proPitchCategory = encodedE;
	public static final String proPitchAction = encodedF;
	public static final String proPitchLabel = encodedG;
}
