// Type-only stand-in for the waveform seek bar library, which no registry here serves: the app
// declares a field of it and calls nothing.
package com.masoudss.lib;

public class WaveformSeekBar {
}
