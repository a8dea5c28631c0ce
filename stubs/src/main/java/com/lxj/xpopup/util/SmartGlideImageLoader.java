// Stand-in for XPopup (com.lxj.xpopup), not served here: the app only creates this loader.
package com.lxj.xpopup.util;

public class SmartGlideImageLoader {
}
