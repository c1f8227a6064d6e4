package backend;

/**
 * Part of the backend stand-in: the mine tab's endpoints (houses, members, repairs and complaints filed from the home tab, health charts, settings, faces, bills and payments; the car-plate API under "car/" and the face API under "face/").
 */
class MineRoutes {
    private final Backend b;

    private MineRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        MineRoutes r = new MineRoutes(b);
    }
}
