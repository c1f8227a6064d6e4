/*
 * Maps Build.BRAND to a BrandType the first time it is asked and caches the result in static
 * fields, so isZTE and later calls reuse it.
 */
package com.garvoto.homestead.util;

import android.os.Build;
import android.text.TextUtils;

public class BrandUtil {
	/**
	 * Makes the lookup run at most once even when it yields null, because a null brandType alone
	 * could not mark an unknown brand as already checked.
	 */
	private static boolean firstInit = true;
	private static BrandType brandType;

	/**
	 * 获取当前品牌
	 */
	public static BrandType getCurrentBrand() {

		if (brandType == null && firstInit) {
			if (!TextUtils.isEmpty(Build.BRAND)) {
				// An empty or null brand skips the lookup, so brandType stays null.
				brandType = BrandType.findByIdentity(Build.BRAND.toLowerCase());
			}
			firstInit = false;
		}
		return brandType;
	}

	private static boolean isRom(BrandType brandType) {
		BrandType romBrand = getCurrentBrand();
		if (romBrand == null || romBrand != brandType) {
			return false;
		}
		return true;
	}

	public static boolean isZTE() {
		return isRom(BrandType.BRAND_ZTE);
	}

	/**
	 * 手机品牌类型
	 */
	public enum BrandType {
		BRAND_HUA_WEI("huawei"), // 华为
		BRAND_HONOR("honor"), // 荣耀
		BRAND_XIAO_MI("xiaomi"), // 小米
		BRAND_ONE_PLUS("oneplus"), // 一加
		BRAND_OPPO("oppo"), // oppo
		BRAND_VIVO("vivo"), // vivo
		BRAND_MEI_ZU("meizu"), // 魅族
		BRAND_SAMSUNG("samsung"), // 三星
		BRAND_LENOVO("Lenovo"), // 联想
		BRAND_ZTE("zte"), // 中兴
		BRAND_LG("lg"), // lg
		BRAND_SONY("sony"), // 索尼
		BRAND_COOLPAD("coolpad") // 酷派
        ;

		private String identity;

		BrandType(String identity) {
			this.identity = identity;
		}

		public final String getIdentity() {
			return identity;
		}

		/**
		 * Compares case-insensitively, so the mixed-case Lenovo identity still matches a
		 * lowercased brand; returns null when no constant matches.
		 */
		public static BrandType findByIdentity(String identity) {
			for (BrandType s : values()) {
				if (s.identity.equalsIgnoreCase(identity)) {
					return s;
				}
			}
			return null;
		}
	}


}
