// Stand-in for Bukkit's FireworkEffect.
package org.bukkit;

public class FireworkEffect {

	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	protected String text = "";

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return text;
	}

	public static class Builder extends FireworkEffect {

		public Builder with(Type type) {
			text += type;
			return this;
		}

		public Builder flicker(boolean flicker) {
			text += flicker ? " flicker" : "";
			return this;
		}

		public Builder trail(boolean trail) {
			text += trail ? " trail" : "";
			return this;
		}

		public Builder withColor(Color color) {
			text += " color " + color;
			return this;
		}

		public Builder withFade(Color color) {
			text += " fade " + color;
			return this;
		}

		/**
		 * Bukkit's build throws IllegalStateException without a color; this returns the builder
		 * unchecked.
		 */
		public FireworkEffect build() {
			return this;
		}
	}
}
