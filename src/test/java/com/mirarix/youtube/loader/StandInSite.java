package com.mirarix.youtube.loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.IntSupplier;

/**
 * Test helper: starts stubs/VideoSiteStandIn.java once for the test run and points this JVM's
 * proxy and trust-store settings at it, as the README's run command does for the program.
 */
class StandInSite {

	static boolean isStarted = false;

	static synchronized void start() throws Exception {
		if (isStarted) {
			return;
		}
		int nPort;
		// Port 0 lets the system pick a free port. The socket is closed so the child can bind that
		// port.
		try (ServerSocket free = new ServerSocket(0)) {
			nPort = free.getLocalPort();
		}
		String sJava = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process process = new ProcessBuilder(sJava, "stubs/VideoSiteStandIn.java", String.valueOf(nPort)).redirectErrorStream(true).start();
		// Kills the server when the test JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		// The server prints "listening" only after binding, so once this line is read, connections
		// will succeed.
		String sLine = out.readLine();
		if (sLine == null || !sLine.contains("listening")) {
			throw new IllegalStateException("stand-in did not start: " + sLine);
		}
		// Keeps reading the server's per-request log so a full pipe never blocks it. As a daemon
		// it does not keep the JVM alive.
		Thread drain = new Thread(() -> out.lines().forEach(sRequest -> {}));
		drain.setDaemon(true);
		drain.start();
		for (String sScheme : new String[] { "http", "https" }) {
			System.setProperty(sScheme + ".proxyHost", "127.0.0.1");
			System.setProperty(sScheme + ".proxyPort", String.valueOf(nPort));
		}
		System.setProperty("javax.net.ssl.trustStore", "stubs/standin.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "standin");
		isStarted = true;
	}

	/**
	 * Waits until the counter reaches the expected value, for at most 30 seconds.
	 */
	static void waitFor(IntSupplier count, int nExpected) throws InterruptedException {
		// 300 × 100 ms = 30 s. It returns without failing, so the caller's asserts report a count
		// that was not reached.
		for (int i = 0; i < 300 && count.getAsInt() != nExpected; i++) {
			Thread.sleep(100);
		}
	}
}
