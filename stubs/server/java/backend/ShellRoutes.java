package backend;

/**
 * Part of the backend stand-in: the main screen's shell endpoints (doors and their opening).
 */
class ShellRoutes {
    private final Backend b;

    private ShellRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        ShellRoutes r = new ShellRoutes(b);
    }
}
