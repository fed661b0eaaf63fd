/*
 * Builds all five repositories once, in the constructor, from a single DatabaseInstance and hands
 * them out through plain getters, so every caller of one Repositories object shares the same
 * repository objects. The timetable file repository comes from the companion's getInstance and
 * gets both the file and the chunk DAOs. The other four repositories are new objects created here,
 * each over one DAO.
 */
package cz.melterel.etd.xmlttp.model;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.model.repositories.FileSVGRepository;
import cz.melterel.etd.model.repositories.FileXMLDictionaryRepository;
import cz.melterel.etd.model.repositories.FileXMLSJRRepository;
import cz.melterel.etd.model.repositories.StationLongAlertRangeRepository;
import cz.melterel.etd.model.repositories.StationLongRangeRepository;

/**
 * The repositories that loading a timetable works with, each over its DAO of the app database:
 * timetable XML files (stored in chunks), XML dictionaries, pictogram SVGs and the stations' long
 * alert and border ranges.
 */
public final class Repositories {
    /**
     * These fields are final and assigned only in the constructor, so each getter returns the same
     * object on every call.
     */
    private final FileXMLSJRRepository fileXmlRepository;
    private final FileXMLDictionaryRepository xmlDictionaryRepository;
    private final FileSVGRepository imagesRepository;
    private final StationLongAlertRangeRepository stationLongAlertRangeRepository;
    private final StationLongRangeRepository stationLongRangeRepository;

    /**
     * A null database throws a NullPointerException at the first DAO call, before any field is
     * assigned.
     */
    public Repositories(DatabaseInstance database) {
        // This one is obtained through getInstance rather than a constructor, and it gets the
        // chunk DAO as well as the file DAO.
        fileXmlRepository = FileXMLSJRRepository.Companion.getInstance(database.getFileXMLDao(), database.getFileChunkDao());
        xmlDictionaryRepository = new FileXMLDictionaryRepository(database.getFileXMLDictionaryDao());
        imagesRepository = new FileSVGRepository(database.getFileSVGDao());
        stationLongAlertRangeRepository = new StationLongAlertRangeRepository(database.getStationLongAlertRangeDao());
        stationLongRangeRepository = new StationLongRangeRepository(database.getStationLongRangeDao());
    }

    public FileXMLSJRRepository getFileXmlRepository() { return fileXmlRepository; }
    public FileXMLDictionaryRepository getXmlDictionaryRepository() { return xmlDictionaryRepository; }
    public FileSVGRepository getImagesRepository() { return imagesRepository; }
    public StationLongAlertRangeRepository getStationLongAlertRangeRepository() { return stationLongAlertRangeRepository; }
    public StationLongRangeRepository getStationLongRangeRepository() { return stationLongRangeRepository; }
}
