/*
 * Holds resource ids for policy and legal strings as public static fields; they are not final, so
 * they can be reassigned at run time.
 */
package app.callbacks;

public abstract class PolicyStringIds {
    public static int aio = 2131886082;
    public static int about_us = 2131886081;
    public static int privacy_policy = 2131886125;
    public static int amp_policy = 2131886083;
    public static int sportsbookrules = 2131886127;
    public static int terms_conditions = 2131886128;
    public static int reponsiblegaming = 2131886126;
    public static int legal = 2131886124;
}
