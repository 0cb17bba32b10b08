package com.doodlemobile.helper.admob24;

public final class R {
	private R() {
	}

	public static final class layout {
		private layout() {
		}

		public static int doodleads_admob = 0x7f0a002b;
	}

	public static final class id {
		private id() {
		}

		public static int adContainerTop = 0x7f070045;
		public static int adContainerBottom = 0x7f070044;
	}
}
