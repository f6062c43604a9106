/*
 * Holds Sina Weibo login settings: the app key, the login callback redirect URL, and a
 * comma-separated permission scope string.
 */
package com.dorrerex.guanzhi;

public interface SinaLoginConstants {
    String APP_KEY = "YOUR_SINA_APP_KEY";
    String REDIRECT_URL = "https://sns.whalecloud.com/sina2/callback";
    String SCOPE = "email,direct_messages_read,direct_messages_write,"
            +"friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            +"follow_app_official_microblog,"+ "invitation_write";
}
