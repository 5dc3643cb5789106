/*
 * getAllCases builds a new list of eight ForensicCase objects in a fixed order on each call, so
 * changing a returned list never affects a later call. Each case is passed to the ForensicCase
 * constructor by position. Beyond their texts, the cases differ mostly in status, difficulty and
 * the category code given last. Seven are SOLVED and one UNSOLVED; three are BEGINNER, four
 * INTERMEDIATE and one ADVANCED.
 */
package com.zalronix.forensicscience.Cases;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cases shown on the cases screen: one well-documented case for each category chip. Every
 * text field is filled, because the screen's search and the colour getters read them unchecked.
 */
public class CasesDataProvider {

    /**
     * Every object is constructed anew on each call; a caller that needs the same instances across
     * calls must keep the list itself.
     */
    public static List<ForensicCase> getAllCases() {
        // An ArrayList, so the caller may add, remove or sort cases; the insertion order below is
        // the order returned.
        List<ForensicCase> cases = new ArrayList<>();

        // Every entry uses this same argument order, so a new case must follow it field for field.
        // The three lists are made with Arrays.asList and are fixed-size, so adding to them throws
        // UnsupportedOperationException. The flag before the number is false in all eight entries,
        // and that number runs from 4 to 6.
        cases.add(new ForensicCase("case_enderby", "The Enderby Murders",
                "The first murder conviction secured with DNA profiling.",
                "Two teenage girls were murdered near the villages of Narborough and Enderby in 1983 and 1986. A young man who confessed to the second killing was cleared when DNA profiling showed that neither crime matched him.",
                "Leicestershire, England", "1986", "Homicide", "SOLVED", "INTERMEDIATE",
                Arrays.asList("DNA profiling", "Mass DNA screening"),
                Arrays.asList("Semen samples", "Blood samples"),
                "Samples from both scenes were compared with the newly developed DNA profiling technique. Police then asked thousands of local men for blood or saliva samples.",
                "One man had a friend give a sample in his place. The swap was overheard and reported, and Colin Pitchfork's DNA matched both scenes.",
                "DNA evidence can clear an innocent suspect as well as identify the offender.",
                "", Arrays.asList("Alec Jeffreys", "Leicestershire Police"),
                "1983: first murder; 1986: second murder; 1987: arrest; 1988: conviction",
                false, 6, "DNA"));

        // BEGINNER, with category code FINGERPRINT. Its techniques and evidence lists hold one
        // item each, so joining either gives a single entry with no separator.
        cases.add(new ForensicCase("case_rojas", "The Francisca Rojas Case",
                "The first murder solved by fingerprint identification.",
                "Two children were found murdered in their home. Their mother, Francisca Rojas, accused a neighbour, but a bloody fingerprint was found on a door frame.",
                "Necochea, Argentina", "1892", "Homicide", "SOLVED", "BEGINNER",
                Arrays.asList("Fingerprint comparison"),
                Arrays.asList("Bloody fingerprint"),
                "Inspector Eduardo Alvarez cut out the part of the door frame bearing the print and compared it with the suspects' prints using Juan Vucetich's system.",
                "The print matched Francisca Rojas, who then confessed.",
                "A single latent print at a scene can identify an offender.",
                "", Arrays.asList("Juan Vucetich", "Eduardo Alvarez"),
                "June 1892: murders; July 1892: print matched and confession",
                false, 4, "FINGERPRINT"));

        // Category code DIGITAL; its year string, 2005, is the latest in the list.
        cases.add(new ForensicCase("case_btk", "The BTK Floppy Disk",
                "Metadata on a floppy disk identified a serial killer.",
                "A killer who called himself BTK taunted the police with letters for decades. In 2005 he sent a floppy disk to a television station after asking police whether a disk could be traced.",
                "Wichita, Kansas, USA", "2005", "Serial homicide", "SOLVED", "INTERMEDIATE",
                Arrays.asList("File metadata analysis", "DNA comparison"),
                Arrays.asList("Floppy disk", "Document metadata"),
                "Examiners recovered a deleted document from the disk. Its metadata named a local church and a user called Dennis.",
                "Dennis Rader, president of the church council, was arrested; a DNA comparison linked him to the crimes and he pleaded guilty.",
                "Hidden metadata in files can identify their author.",
                "", Arrays.asList("Wichita Police Department", "Kansas Bureau of Investigation"),
                "1974: first murders; 2004: letters resume; 2005: disk, arrest and guilty plea",
                false, 5, "DIGITAL"));

        // The only UNSOLVED status and the only ADVANCED difficulty, so it is the one entry that
        // feeds those values to the status and difficulty colour getters. Its evidence list has
        // three items.
        cases.add(new ForensicCase("case_valentine", "The St. Valentine's Day Massacre",
                "Firearms comparison linked two submachine guns to a gangland killing.",
                "Seven men were shot dead in a garage by killers who posed as police officers.",
                "Chicago, Illinois, USA", "1929", "Homicide", "UNSOLVED", "ADVANCED",
                Arrays.asList("Comparison microscopy", "Firearms identification"),
                Arrays.asList("Bullets", "Cartridge cases", "Submachine guns"),
                "Calvin Goddard compared bullets and cartridge cases from the scene with test shots, showing that no police weapon had been used.",
                "Two submachine guns found later that year at the home of Fred Burke matched the scene, but no one was ever tried for the killings.",
                "Test firing and comparison microscopy can clear or implicate a weapon.",
                "", Arrays.asList("Calvin Goddard"),
                "February 1929: massacre; December 1929: guns found and matched",
                false, 5, "BALLISTICS"));

        // Years are stored as strings. Because each has four digits, a text sort of them would
        // match numeric order, from this 1840 case to the 2005 one.
        cases.add(new ForensicCase("case_lafarge", "The Lafarge Poisoning",
                "The Marsh test for arsenic decided a famous poisoning trial.",
                "Charles Lafarge fell ill and died after eating food from his wife, Marie, who was known to have bought arsenic.",
                "Le Glandier, France", "1840", "Poisoning", "SOLVED", "BEGINNER",
                Arrays.asList("Marsh test"),
                Arrays.asList("Exhumed remains", "Food samples"),
                "Early tests on the body disagreed. Mathieu Orfila repeated the Marsh test with care and found arsenic in the exhumed remains.",
                "Marie Lafarge was convicted of murder and sentenced to life imprisonment.",
                "A test is only as good as the care with which it is performed.",
                "", Arrays.asList("Mathieu Orfila"),
                "January 1840: death; September 1840: trial and conviction",
                false, 4, "TOXICOLOGY"));

        // Category code PATHOLOGY; its three techniques are the most of any entry, with three
        // evidence items as well.
        cases.add(new ForensicCase("case_crippen", "The Crippen Case",
                "A scar on remains under a cellar floor was used to identify the victim.",
                "Cora Crippen disappeared from her home. Her husband, Dr Hawley Crippen, fled by ship after police questioned him.",
                "London, England", "1910", "Homicide", "SOLVED", "INTERMEDIATE",
                Arrays.asList("Autopsy", "Histology", "Toxicology"),
                Arrays.asList("Human remains", "Scar tissue", "Hyoscine"),
                "Remains were found under the cellar floor. Bernard Spilsbury showed that a piece of skin carried a scar like one Cora Crippen had, and hyoscine was found in the remains.",
                "Crippen was recognised on board ship and arrested after a wireless message; he was convicted and executed.",
                "Later DNA work questioned the identification, so conclusions must be revisited as science advances.",
                "", Arrays.asList("Bernard Spilsbury", "Walter Dew"),
                "July 1910: remains found; October 1910: trial; November 1910: execution",
                false, 6, "PATHOLOGY"));

        // Category code TRACE_EVIDENCE. Its timeline holds a single event, making it the only
        // timeline without a semicolon between events.
        cases.add(new ForensicCase("case_latelle", "The Marie Latelle Case",
                "Face powder under a suspect's fingernails broke his alibi.",
                "Marie Latelle was found strangled. Her boyfriend, Emile Gourbin, had an alibi for the time of her death.",
                "Lyon, France", "1912", "Homicide", "SOLVED", "BEGINNER",
                Arrays.asList("Microscopy", "Trace comparison"),
                Arrays.asList("Fingernail scrapings", "Face powder"),
                "Edmond Locard examined scrapings from under Gourbin's fingernails and found skin cells coated in a pink powder.",
                "The powder matched one made for Marie Latelle by a local chemist; Gourbin confessed.",
                "Every contact leaves a trace: the exchange principle.",
                "", Arrays.asList("Edmond Locard"),
                "1912: murder, analysis and confession",
                false, 4, "TRACE_EVIDENCE"));

        // Last entry, with category code CRIMINAL_PROFILING. Each of the eight category codes
        // appears exactly once, so no two cases share a category.
        cases.add(new ForensicCase("case_mad_bomber", "The Mad Bomber of New York",
                "A psychiatrist's profile helped end a sixteen-year bombing campaign.",
                "More than thirty bombs were planted in theatres, stations and other public places, with letters blaming the city's power company.",
                "New York City, USA", "1957", "Serial bombing", "SOLVED", "INTERMEDIATE",
                Arrays.asList("Offender profiling", "Document examination"),
                Arrays.asList("Letters", "Bomb fragments"),
                "Psychiatrist James Brussel studied the letters and scenes and described the likely offender, a former employee with a grudge.",
                "A search of the company's personnel files led to George Metesky, who was arrested and found unfit to stand trial.",
                "A profile narrows the search, but records and evidence identify the offender.",
                "", Arrays.asList("James Brussel", "Alice Kelly"),
                "1940: first bomb; 1956: profile; 1957: arrest",
                false, 5, "CRIMINAL_PROFILING"));

        // Returns the list itself, holding the eight cases in the order they were added.
        return cases;
    }
}
