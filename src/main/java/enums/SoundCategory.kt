package enums

/**
 * The alarm sounds of the catalog. id is the number saved as the chosen sound (soundCategory).
 */
enum class SoundCategory(val id: Int) {
    POLICE(0),
    ALARM(1),
    DOG(2),
    CAT(3),
    DOORBELL(4),
    WHISTLE(5),
    BELL(6),
    CAR_HORN(7),
    LASER(8),
    BABY(9),
    TRAIN(10),
    AMBULANCE(11),
}
