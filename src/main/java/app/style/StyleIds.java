package app.style;

// Style resource ids.
public abstract class StyleIds { public static int s1 = 2131952506; public static int s2 = 2131952507; public static int s3 = 2131952508; public static int s4 = 2131952509; public static int s5 = 2131952510; public static int s6 = 2131952511; public static int s7 = 2131952512; }
