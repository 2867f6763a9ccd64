/*
 * Blends linearly between two ARGB colors over a fixed number of steps. Both colors are split
 * once, at construction, into alpha, red, green and blue channels, so colorAt only mixes the
 * stored channels.
 */
package com.evredor.sdk.View.color;

import android.graphics.Color;

public class ColorGradient {

	private int startColor;
	private int endColor;
	private int[] startChannels;
	private int[] endChannels;
	private int steps;

	public ColorGradient(int startColor, int endColor, int steps) {

		this.startColor = startColor;
		this.endColor = endColor;
		this.steps = steps;

		startChannels = toChannels(startColor);
		endChannels = toChannels(endColor);
	}

	public int colorAt(int pos) {

		int[] colors = new int[4];

		for (int i = 0; i < endChannels.length; i++) {

			// Each channel moves (end - start) / steps per position. For example, red from 0 to
			// 255 over 10 steps gives 127.5 at pos 5, which the int cast truncates to 127.
			colors[i] = (int) (startChannels[i] + (endChannels[i] - startChannels[i]) * 1.0 / steps * pos);
		}

		return Color.argb(colors[0], colors[1], colors[2], colors[3]);
	}

	private int[] toChannels(int color) {

		return new int[] { Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color) };
	}

	public int getStartColor() {

		return startColor;
	}

	public int getEndColor() {

		return endColor;
	}

	public int getSteps() {

		return steps;
	}
}
